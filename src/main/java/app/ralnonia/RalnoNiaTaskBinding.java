/*
 * Binds a LinearLayout-rooted layout holding a nested LinearLayout, a RecyclerView, a
 * SmartRefreshLayout, a TextView and a LorneRelEmptyLayout. Either inflate overload ends in bind;
 * the single-argument one inflates with no parent and no attachment. bind checks the five children
 * in order and returns a binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ralnonia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class RalnoNiaTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  private RalnoNiaTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noticeLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView actionText, @NonNull LorneRelEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.noticeLayout = noticeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.actionText = actionText;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalnoNiaTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch can never run
    // on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalnoNiaTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; any attaching is done afterwards by hand and only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_yan_zhi_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalnoNiaTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookup order matters only for the error: the notice LinearLayout is checked first, so it
      // is reported whenever it is absent.
      id = ViewIds.ll_ralnonia_notice;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The view under tv_ralnonia_do_work_get_ralnonia is only required to be a TextView. If it
      // is absent, the block exits here and the empty-layout lookup is skipped.
      id = ViewIds.tv_ralnonia_do_work_get_ralnonia;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.yao_yan_she_empty_layout;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // All five children are non-null here. The cast requires the root to be a LinearLayout,
      // while noticeLayout is a separate LinearLayout found beneath it.
      return new RalnoNiaTaskBinding((LinearLayout) rootView, noticeLayout, recyclerView,
          refreshLayout, actionText, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
