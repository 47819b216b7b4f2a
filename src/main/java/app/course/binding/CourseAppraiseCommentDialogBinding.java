/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes an EditText, etContent, plus
 * two TextViews, tvPublishComment and tvSend. The no-parent inflate delegates to the
 * three-argument one, which inflates detached, optionally adds the view to the parent, and then
 * calls bind. bind is the only path to the private constructor, so every instance holds non-null
 * references to all three children.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.animres.R;

public final class CourseAppraiseCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvPublishComment;

  @NonNull
  public final TextView tvSend;

  private CourseAppraiseCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvPublishComment,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvPublishComment = tvPublishComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAppraiseCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view has no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAppraiseCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflated view, not the parent, is what gets bound.
    // A caller asking to attach must pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_course_appraise_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAppraiseCommentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Lookups run in the order et_content, tv_publish_comment, tv_send. For example, if both
    // et_content and tv_send are missing, the first break happens at et_content and the message
    // names only that id.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_publish_comment;
      TextView tvPublishComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishComment == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a wrong root type only shows up once every
      // child has been found.
      return new CourseAppraiseCommentDialogBinding((LinearLayout) rootView, etContent,
          tvPublishComment, tvSend);
    }
    // Builds the message from the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
