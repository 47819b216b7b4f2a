/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its two TextView children as
 * final fields, tvCancel and tvSubmit. Both inflate overloads end in bind, and bind alone calls
 * the private constructor, and only after every lookup succeeds. A missing child fails with a
 * NullPointerException naming the resource, and a root of another type fails with
 * ClassCastException.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.animres.R;

public final class CourseAppraiseCommentDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private CourseAppraiseCommentDeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAppraiseCommentDeleteDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false gives the inflated view no layout parameters from a parent, and it
    // stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAppraiseCommentDeleteDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching is left to addView, so bind
    // always receives the inflated view rather than the parent. If attachToParent is true with a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.dialog_course_appraise_comment_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAppraiseCommentDeleteDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // id always holds the last id tried, so after a break it names the child that was not found.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast runs only once both children are found. A root that is not a LinearLayout throws
      // ClassCastException here, not the NullPointerException below.
      return new CourseAppraiseCommentDeleteDialogBinding((LinearLayout) rootView, tvCancel,
          tvSubmit);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // view. An id unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
