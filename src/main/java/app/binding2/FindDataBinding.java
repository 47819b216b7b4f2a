/*
 * Binds the layout LayoutIds.acticity_find_data to a FrameLayout root and fifteen typed children,
 * two of them RecyclerViews. inflate inflates the layout without attaching it through the
 * inflater, adds it to the parent only on request, and then calls bind, which can also be used on
 * an existing tree from the same layout. bind checks each id in a fixed order and constructs the
 * binding only after every lookup returned a view, so no field is ever null; the first missing id
 * ends the search with a NullPointerException. Many ids, such as app_bar_layout and fl_header, are
 * the same ones FindJobBinding reads, each resolved only within the tree given to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.zensavik.dia.tools.widgets.ToolTopHeaderWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances and every field is final, so the references stay fixed for the
 * binding's lifetime.
 */
public final class FindDataBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind casts the root view to FrameLayout, so a layout with
   * another top-level class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageButton ibFeedback;

  @NonNull
  public final ImageButton ibReturn;

  @NonNull
  public final LinearLayout llDataReport;

  @NonNull
  public final LinearLayout llDataTool;

  @NonNull
  public final RecyclerView rvDataReport;

  @NonNull
  public final RecyclerView rvDataToolList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDataReport;

  @NonNull
  public final TextView tvDataTool;

  @NonNull
  public final TextView tvHeader;

  /**
   * Typed as plain View, so bind accepts any view class carrying view_header.
   */
  @NonNull
  public final View viewHeader;

  @NonNull
  public final ToolTopHeaderWidget viewHeaderPlaceholder;

  @NonNull
  public final LorneRelEmptyLayout yysEmpty;

  /**
   * Private so that each argument has already passed bind's null check; the constructor only
   * stores the references.
   */
  private FindDataBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout flHeader, @NonNull ImageButton ibFeedback,
      @NonNull ImageButton ibReturn, @NonNull LinearLayout llDataReport,
      @NonNull LinearLayout llDataTool, @NonNull RecyclerView rvDataReport,
      @NonNull RecyclerView rvDataToolList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvDataReport, @NonNull TextView tvDataTool, @NonNull TextView tvHeader,
      @NonNull View viewHeader, @NonNull ToolTopHeaderWidget viewHeaderPlaceholder,
      @NonNull LorneRelEmptyLayout yysEmpty) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.flHeader = flHeader;
    this.ibFeedback = ibFeedback;
    this.ibReturn = ibReturn;
    this.llDataReport = llDataReport;
    this.llDataTool = llDataTool;
    this.rvDataReport = rvDataReport;
    this.rvDataToolList = rvDataToolList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDataReport = tvDataReport;
    this.tvDataTool = tvDataTool;
    this.tvHeader = tvHeader;
    this.viewHeader = viewHeader;
    this.viewHeaderPlaceholder = viewHeaderPlaceholder;
    this.yysEmpty = yysEmpty;
  }

  /**
   * Narrowed return type saves callers a cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater builds no layout params for the root; they are only applied
   * once the caller adds the root to a ViewGroup.
   */
  @NonNull
  public static FindDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root, which bind needs; the
    // parent only supplies layout params here.
    View root = inflater.inflate(LayoutIds.acticity_find_data, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first miss: if ll_data_tool and tv_data_tool are
   * both absent, the lookups from app_bar_layout to ll_data_report succeed, the ll_data_tool check
   * breaks out, and the message names ll_data_tool while tv_data_tool is never tried.
   */
  @NonNull
  public static FindDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw with id holding
    // the id that was not found.
    missingId: {
      id = ViewIds.app_bar_layout;
      // A view with the right id but the wrong class throws ClassCastException at this cast
      // instead of the named NullPointerException.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.fl_header;
      FrameLayout flHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = ViewIds.ib_feedback;
      ImageButton ibFeedback = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibFeedback == null) {
        break missingId;
      }

      id = ViewIds.ib_return;
      ImageButton ibReturn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibReturn == null) {
        break missingId;
      }

      id = ViewIds.ll_data_report;
      LinearLayout llDataReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDataReport == null) {
        break missingId;
      }

      id = ViewIds.ll_data_tool;
      LinearLayout llDataTool = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDataTool == null) {
        break missingId;
      }

      id = ViewIds.rv_data_report;
      RecyclerView rvDataReport = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDataReport == null) {
        break missingId;
      }

      id = ViewIds.rv_data_tool_list;
      RecyclerView rvDataToolList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDataToolList == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_data_report;
      TextView tvDataReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataReport == null) {
        break missingId;
      }

      id = ViewIds.tv_data_tool;
      TextView tvDataTool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataTool == null) {
        break missingId;
      }

      id = ViewIds.tv_header;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.view_header;
      // No cast, so any view class is accepted for view_header.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = ViewIds.view_header_placeholder;
      ToolTopHeaderWidget viewHeaderPlaceholder = (ToolTopHeaderWidget) ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.yys_empty;
      LorneRelEmptyLayout yysEmpty = (LorneRelEmptyLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysEmpty == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new FindDataBinding((FrameLayout) rootView, appBarLayout, flHeader, ibFeedback,
          ibReturn, llDataReport, llDataTool, rvDataReport, rvDataToolList, smartRefreshLayout,
          tvDataReport, tvDataTool, tvHeader, viewHeader, viewHeaderPlaceholder, yysEmpty);
    }
    // getResourceName returns the package:type/entry form of id; it throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
