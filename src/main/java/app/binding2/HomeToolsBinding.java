/*
 * Binds the five child views of a layout with a LinearLayout root: two RecyclerViews, a refresh
 * layout, an empty-state layout and a title layout. The inflate overloads pass the new tree to
 * bind, which looks up the ids in order. It stops at the first missing one with a
 * NullPointerException that names it. Only when all are found does the private constructor store
 * them as non-null final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class HomeToolsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  @NonNull
  public final LorneRelTitleWithRightBtnLayout titleLayout;

  private HomeToolsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView leftList,
      @NonNull RecyclerView rightList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LorneRelEmptyLayout emptyLayout,
      @NonNull LorneRelTitleWithRightBtnLayout titleLayout) {
    this.rootView = rootView;
    this.leftList = leftList;
    this.rightList = rightList;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it; the view is attached below, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.acticity_home_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root holding rv_left, rv_right, smart_refresh_layout, yys_empty and
   * yys_title; the lookups run in that order, so when several are missing the error names the
   * earliest.
   */
  @NonNull
  public static HomeToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = ViewIds.rv_left;
      RecyclerView leftList = ViewBindings.findChildViewById(rootView, id);
      if (leftList == null) {
        break missingId;
      }

      id = ViewIds.rv_right;
      RecyclerView rightList = ViewBindings.findChildViewById(rootView, id);
      if (rightList == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.yys_empty;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.yys_title;
      LorneRelTitleWithRightBtnLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after all five lookups succeeded.
      return new HomeToolsBinding((LinearLayout) rootView, leftList, rightList, refreshLayout,
          emptyLayout, titleLayout);
    }
    // The id left by the failed lookup becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
