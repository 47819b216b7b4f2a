/*
 * Binds one task list item layout with a ConstraintLayout root, and exposes eleven children as
 * non-null final fields: a money-type ImageView, a tag container LinearLayout and nine TextViews.
 * inflate builds the tree and hands the root to bind. bind looks the children up one by one in
 * field order and casts each to its declared type. It returns a binding only when every one is
 * found, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeTaskListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTaskMoneyType;

  /**
   * The container and the four tag TextViews are separate required fields. A layout that shows
   * fewer tags must still contain all four tag ids, or bind throws.
   */
  @NonNull
  public final LinearLayout llTaskTagContainer;

  @NonNull
  public final TextView tvTaskJoin;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskPartIn;

  /**
   * Tags one to four are bound individually. The class exposes no indexed access, so callers pick
   * the field for each slot by name.
   */
  @NonNull
  public final TextView tvTaskTag1;

  @NonNull
  public final TextView tvTaskTag2;

  @NonNull
  public final TextView tvTaskTag3;

  @NonNull
  public final TextView tvTaskTag4;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * The constructor is private and is only called by bind after all eleven lookups have succeeded.
   */
  private HomeTaskListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTaskMoneyType, @NonNull LinearLayout llTaskTagContainer,
      @NonNull TextView tvTaskJoin, @NonNull TextView tvTaskMoney, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskPartIn, @NonNull TextView tvTaskTag1, @NonNull TextView tvTaskTag2,
      @NonNull TextView tvTaskTag3, @NonNull TextView tvTaskTag4, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.ivTaskMoneyType = ivTaskMoneyType;
    this.llTaskTagContainer = llTaskTagContainer;
    this.tvTaskJoin = tvTaskJoin;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskName = tvTaskName;
    this.tvTaskPartIn = tvTaskPartIn;
    this.tvTaskTag1 = tvTaskTag1;
    this.tvTaskTag2 = tvTaskTag2;
    this.tvTaskTag3 = tvTaskTag3;
    this.tvTaskTag4 = tvTaskTag4;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this item's own root, so bind gets the
    // ConstraintLayout rather than the parent.
    @NonNull View root = inflater.inflate(CalendarResourceLayouts.item_home_task_list_v5000, parent, false);
    // Attaching needs a non-null parent. Adapters that pass false skip this branch entirely.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTaskListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Because id is reassigned just before
    // each search, it names the view that broke out. For example, if tv_task_tag_3 is absent, tags
    // one and two are found, the block exits with id set to tv_task_tag_3, and tv_task_tag_4 and
    // tv_task_time are never searched.
    missingId: {
      id = ViewIds.iv_task_money_type;
      // A view with this id that is not an ImageView throws ClassCastException here, not the
      // missing-view exception.
      ImageView ivTaskMoneyType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskMoneyType == null) {
        break missingId;
      }

      id = ViewIds.ll_task_tag_container;
      // The tag container is looked up directly from the root, like the tags. Finding it does not
      // depend on finding the tags, and the reverse is also true.
      LinearLayout llTaskTagContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTaskTagContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_task_join;
      TextView tvTaskJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskJoin == null) {
        break missingId;
      }

      id = ViewIds.tv_task_money;
      TextView tvTaskMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMoney == null) {
        break missingId;
      }

      id = ViewIds.tv_task_name;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = ViewIds.tv_task_part_in;
      TextView tvTaskPartIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPartIn == null) {
        break missingId;
      }

      id = ViewIds.tv_task_tag_1;
      TextView tvTaskTag1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag1 == null) {
        break missingId;
      }

      id = ViewIds.tv_task_tag_2;
      TextView tvTaskTag2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag2 == null) {
        break missingId;
      }

      id = ViewIds.tv_task_tag_3;
      TextView tvTaskTag3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag3 == null) {
        break missingId;
      }

      id = ViewIds.tv_task_tag_4;
      TextView tvTaskTag4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag4 == null) {
        break missingId;
      }

      id = ViewIds.tv_task_time;
      TextView tvTaskTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding cannot wrap a layout with another
      // root type.
      return new HomeTaskListItemBinding((ConstraintLayout) rootView, ivTaskMoneyType,
          llTaskTagContainer, tvTaskJoin, tvTaskMoney, tvTaskName, tvTaskPartIn, tvTaskTag1,
          tvTaskTag2, tvTaskTag3, tvTaskTag4, tvTaskTime);
    }
    // getResourceName turns the failing id into package:type/entry text. The message therefore
    // shows a readable id name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
