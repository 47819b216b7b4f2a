/*
 * Collects fifteen required child views of a FrameLayout-rooted cart panel layout into public
 * final fields: containers, a cart icon, a rule list, a TaskRuleCountView, several text views and
 * two plain anchor views. Instances come from inflate, which builds the view tree and passes its
 * root to bind, or from bind alone on an existing tree. bind resolves the fifteen IDs in a fixed
 * order and either returns a fully populated instance or throws, so no field is ever null. The
 * class keeps no other state; every view belongs to the inflated tree.
 */
package app.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res16.Id;
import app.res16.Layout;

import com.zensavik.dia.task.home.widget.TaskRuleCountView;

public final class FragmentTaskRuleCartBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTaskPanelContainer;

  @NonNull
  public final ImageView ivTaskCart;

  @NonNull
  public final LinearLayout llNoSelectTask;

  @NonNull
  public final LinearLayout llTaskRules;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TaskRuleCountView taskRuleCountView;

  @NonNull
  public final TextView tvClearAllTaskCart;

  @NonNull
  public final TextView tvSelectedSiteCountHint;

  @NonNull
  public final TextView tvTaskExtraRewardNoMoney;

  @NonNull
  public final TextView tvTaskRuleCount;

  @NonNull
  public final TextView tvTaskRuleNotice;

  @NonNull
  public final TextView tvTaskRuleSubmit;

  @NonNull
  public final TextView tvTaskTotalPrice;

  /**
   * viewAnchor and viewAnchor2 are typed as plain View, so a widget of any class carrying these
   * IDs satisfies the lookup.
   */
  @NonNull
  public final View viewAnchor;

  @NonNull
  public final View viewAnchor2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentTaskRuleCartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTaskPanelContainer, @NonNull ImageView ivTaskCart,
      @NonNull LinearLayout llNoSelectTask, @NonNull LinearLayout llTaskRules,
      @NonNull RecyclerView recyclerView, @NonNull TaskRuleCountView taskRuleCountView,
      @NonNull TextView tvClearAllTaskCart, @NonNull TextView tvSelectedSiteCountHint,
      @NonNull TextView tvTaskExtraRewardNoMoney, @NonNull TextView tvTaskRuleCount,
      @NonNull TextView tvTaskRuleNotice, @NonNull TextView tvTaskRuleSubmit,
      @NonNull TextView tvTaskTotalPrice, @NonNull View viewAnchor, @NonNull View viewAnchor2) {
    this.rootView = rootView;
    this.flTaskPanelContainer = flTaskPanelContainer;
    this.ivTaskCart = ivTaskCart;
    this.llNoSelectTask = llNoSelectTask;
    this.llTaskRules = llTaskRules;
    this.recyclerView = recyclerView;
    this.taskRuleCountView = taskRuleCountView;
    this.tvClearAllTaskCart = tvClearAllTaskCart;
    this.tvSelectedSiteCountHint = tvSelectedSiteCountHint;
    this.tvTaskExtraRewardNoMoney = tvTaskExtraRewardNoMoney;
    this.tvTaskRuleCount = tvTaskRuleCount;
    this.tvTaskRuleNotice = tvTaskRuleNotice;
    this.tvTaskRuleSubmit = tvTaskRuleSubmit;
    this.tvTaskTotalPrice = tvTaskTotalPrice;
    this.viewAnchor = viewAnchor;
    this.viewAnchor2 = viewAnchor2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskRuleCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false for attachToRoot, so it never adds the view; the optional
    // addView below does that instead, and parent must then be non-null.
    View root = inflater.inflate(Layout.fragment_task_rule_cart_v3900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskRuleCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception.
    int id;
    missingId: {
      // id is assigned before each search so that, on a break, it names exactly the view that was
      // not found.
      id = Id.fl_task_panel_container;
      FrameLayout flTaskPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTaskPanelContainer == null) {
        break missingId;
      }

      id = Id.iv_task_cart;
      ImageView ivTaskCart = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCart == null) {
        break missingId;
      }

      id = Id.ll_no_select_task;
      LinearLayout llNoSelectTask = ViewBindings.findChildViewById(rootView, id);
      if (llNoSelectTask == null) {
        break missingId;
      }

      id = Id.ll_task_rules;
      LinearLayout llTaskRules = ViewBindings.findChildViewById(rootView, id);
      if (llTaskRules == null) {
        break missingId;
      }

      id = Id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Id.task_rule_count_view;
      // The lookup is generic, so the assignment casts the found view to TaskRuleCountView; a view
      // of another class under this ID fails with ClassCastException instead of the missing-view
      // exception.
      TaskRuleCountView taskRuleCountView = ViewBindings.findChildViewById(rootView, id);
      if (taskRuleCountView == null) {
        break missingId;
      }

      id = Id.tv_clear_all_task_cart;
      TextView tvClearAllTaskCart = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAllTaskCart == null) {
        break missingId;
      }

      id = Id.tv_selected_site_count_hint;
      TextView tvSelectedSiteCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSiteCountHint == null) {
        break missingId;
      }

      id = Id.tv_task_extra_reward_no_money;
      TextView tvTaskExtraRewardNoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskExtraRewardNoMoney == null) {
        break missingId;
      }

      id = Id.tv_task_rule_count;
      TextView tvTaskRuleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRuleCount == null) {
        break missingId;
      }

      id = Id.tv_task_rule_notice;
      TextView tvTaskRuleNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRuleNotice == null) {
        break missingId;
      }

      id = Id.tv_task_rule_submit;
      TextView tvTaskRuleSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRuleSubmit == null) {
        break missingId;
      }

      id = Id.tv_task_total_price;
      TextView tvTaskTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTotalPrice == null) {
        break missingId;
      }

      id = Id.view_anchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      id = Id.view_anchor2;
      View viewAnchor2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor2 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The order of the checks decides which ID
      // is reported when several are missing: if ll_task_rules and view_anchor are both absent,
      // only ll_task_rules appears in the message.
      return new FragmentTaskRuleCartBinding((FrameLayout) rootView, flTaskPanelContainer, ivTaskCart,
          llNoSelectTask, llTaskRules, recyclerView, taskRuleCountView, tvClearAllTaskCart,
          tvSelectedSiteCountHint, tvTaskExtraRewardNoMoney, tvTaskRuleCount, tvTaskRuleNotice,
          tvTaskRuleSubmit, tvTaskTotalPrice, viewAnchor, viewAnchor2);
    }
    // id holds the ID of the first failed lookup, and getResourceName maps it to its
    // package:type/name form; for an ID unknown to these resources, that call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
