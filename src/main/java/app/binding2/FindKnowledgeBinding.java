/*
 * Looks up the child views of one layout and holds them as typed final fields, so callers reach
 * each view without their own id lookups and casts. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves eleven ids in a fixed order and hands them, with the root, to the
 * private constructor. The first id that yields no view ends the lookups, and bind throws a
 * NullPointerException naming that id. Once an instance exists, every field is therefore non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zensavik.dia.tools.widgets.ProductBuyVipWidget;
import com.zensavik.dia.tools.widgets.ToolTopHeaderWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class FindKnowledgeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ImageButton feedbackButton;

  @NonNull
  public final ImageButton returnButton;

  @NonNull
  public final ProductBuyVipWidget buyVipBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View headerView;

  @NonNull
  public final ToolTopHeaderWidget headerPlaceholder;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores
   * references and does no checks of its own.
   */
  private FindKnowledgeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout headerContainer, @NonNull ImageButton feedbackButton,
      @NonNull ImageButton returnButton, @NonNull ProductBuyVipWidget buyVipBar,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView headerText, @NonNull View headerView,
      @NonNull ToolTopHeaderWidget headerPlaceholder, @NonNull LorneRelEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerContainer = headerContainer;
    this.feedbackButton = feedbackButton;
    this.returnButton = returnButton;
    this.buyVipBar = buyVipBar;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.headerText = headerText;
    this.headerView = headerView;
    this.headerPlaceholder = headerPlaceholder;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root gets
   * no layout params from a container.
   */
  @NonNull
  public static FindKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build layout params for that
    // parent's type without adding the view yet.
    View root = inflater.inflate(LayoutIds.acticity_find_knowledge, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any view tree whose root is a FrameLayout holding all eleven ids, including one inflated
   * elsewhere; both inflate overloads end here.
   */
  @NonNull
  public static FindKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out past the return with id still set to the id that failed, so
    // only the path where every view is found returns.
    missingId: {
      id = ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.fl_header;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.ib_feedback;
      ImageButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = ViewIds.ib_return;
      ImageButton returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom_btn_buy_vip;
      ProductBuyVipWidget buyVipBar = ViewBindings.findChildViewById(rootView, id);
      if (buyVipBar == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.view_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.view_header_placeholder;
      ToolTopHeaderWidget headerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headerPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.yys_empty;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even if all
      // children were found.
      return new FindKnowledgeBinding((FrameLayout) rootView, appBarLayout, headerContainer,
          feedbackButton, returnButton, buyVipBar, list, refreshLayout, headerText, headerView,
          headerPlaceholder, emptyLayout);
    }
    // Turns the numeric id into its full package:type/entry name; with the header container
    // missing, the name ends in id/fl_header and follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
