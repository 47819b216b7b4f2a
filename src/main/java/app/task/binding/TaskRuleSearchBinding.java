/*
 * Binds a LinearLayout-rooted search screen and exposes a search EditText, buttons and text views,
 * a RecyclerView, a SmartRefreshLayout, a rule count container and a LorneRelEmptyLayout. inflate,
 * in its one- or three-argument form, builds the tree and calls bind. bind resolves ten child IDs
 * in a fixed order and throws at the first absent one, so a returned instance has every field set.
 */
package app.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res16.Id;
import app.res16.Layout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class TaskRuleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTask;

  @NonNull
  public final EditText etTaskSearch;

  /**
   * Bound from the ID fl_task_bottom_btn_container, whose name differs from the field's; a layout
   * edit must keep that ID.
   */
  @NonNull
  public final FrameLayout flBottomBtnContainer;

  /**
   * Likewise bound from ll_task_rule_count_container, not from an ID that matches the field name.
   */
  @NonNull
  public final LinearLayout llRuleCountContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout is held under the name rlTask and found through the ID rl_task.
   */
  @NonNull
  public final SmartRefreshLayout rlTask;

  @NonNull
  public final TextView tvTaskCancel;

  /**
   * Declared as a Button even though its name starts with tv; bind looks it up with that type, so
   * the layout must use a Button or a subclass for tv_task_reset.
   */
  @NonNull
  public final Button tvTaskReset;

  @NonNull
  public final TextView tvTaskRuleCount;

  @NonNull
  public final LorneRelEmptyLayout yysTaskEmptyView;

  private TaskRuleSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnTask,
      @NonNull EditText etTaskSearch, @NonNull FrameLayout flBottomBtnContainer,
      @NonNull LinearLayout llRuleCountContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout rlTask, @NonNull TextView tvTaskCancel, @NonNull Button tvTaskReset,
      @NonNull TextView tvTaskRuleCount, @NonNull LorneRelEmptyLayout yysTaskEmptyView) {
    this.rootView = rootView;
    this.btnTask = btnTask;
    this.etTaskSearch = etTaskSearch;
    this.flBottomBtnContainer = flBottomBtnContainer;
    this.llRuleCountContainer = llRuleCountContainer;
    this.recyclerView = recyclerView;
    this.rlTask = rlTask;
    this.tvTaskCancel = tvTaskCancel;
    this.tvTaskReset = tvTaskReset;
    this.tvTaskRuleCount = tvTaskRuleCount;
    this.yysTaskEmptyView = yysTaskEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRuleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRuleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false for attachToRoot; when attachToParent is true, the explicit
    // addView needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(Layout.activity_task_rule_search_v3900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRuleSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception.
    int id;
    missingId: {
      id = Id.btn_task;
      Button btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = Id.et_task_search;
      EditText etTaskSearch = ViewBindings.findChildViewById(rootView, id);
      if (etTaskSearch == null) {
        break missingId;
      }

      id = Id.fl_task_bottom_btn_container;
      FrameLayout flBottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBtnContainer == null) {
        break missingId;
      }

      id = Id.ll_task_rule_count_container;
      LinearLayout llRuleCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRuleCountContainer == null) {
        break missingId;
      }

      // recycler_view is the same ID name that the other bindings use, but findChildViewById
      // searches only inside this rootView, so matching IDs in other layouts do not interfere.
      id = Id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Id.rl_task;
      SmartRefreshLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = Id.tv_task_cancel;
      TextView tvTaskCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCancel == null) {
        break missingId;
      }

      id = Id.tv_task_reset;
      Button tvTaskReset = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReset == null) {
        break missingId;
      }

      id = Id.tv_task_rule_count;
      TextView tvTaskRuleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRuleCount == null) {
        break missingId;
      }

      id = Id.yys_task_empty_view;
      LorneRelEmptyLayout yysTaskEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (yysTaskEmptyView == null) {
        break missingId;
      }

      return new TaskRuleSearchBinding((LinearLayout) rootView, btnTask, etTaskSearch,
          flBottomBtnContainer, llRuleCountContainer, recyclerView, rlTask, tvTaskCancel,
          tvTaskReset, tvTaskRuleCount, yysTaskEmptyView);
    }
    // If et_task_search and rl_task are both missing, id still holds et_task_search here, because
    // the block exits at that check, and the message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
