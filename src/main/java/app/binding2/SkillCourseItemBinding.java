/*
 * Binds the row layout LayoutIds.item_skill_course, rooted in a ConstraintLayout, to one ImageView
 * and two TextViews. The only inflate overload takes a parent and an attach flag, inflates without
 * attaching, adds the root when asked and calls bind. bind requires all three ids and names the
 * first missing one in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkillCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Read from id iv_course_cover; a layout that has only iv_cover makes bind throw with
   * iv_course_cover named.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductTitle;

  private SkillCourseItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCover,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvProductDesc = tvProductDesc;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkillCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root; with attachToParent true the
    // parent must not be null, or addView throws.
    View root = inflater.inflate(LayoutIds.item_skill_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookup order is iv_course_cover, tv_product_desc, tv_product_title; the first that returns
    // null is the one reported.
    missingId: {
      id = ViewIds.iv_course_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.tv_product_desc;
      TextView tvProductDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_product_title;
      TextView tvProductTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's top view is not a ConstraintLayout.
      return new SkillCourseItemBinding((ConstraintLayout) rootView, ivCover, tvProductDesc,
          tvProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
