/*
 * Wraps an inflated list row whose root is a ConstraintLayout and exposes an avatar ImageView, a
 * like LinearLayout and five TextViews for content, comment count, time, like count and user name.
 * The single inflate overload requires a parent argument and an attach flag, inflates detached,
 * and passes the row to bind. bind checks the seven children in a fixed order and only then builds
 * the instance through the private constructor.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.animres.R;

public final class TrainCourseEvaluateListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id ll_course_comment_like.
   */
  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView tvCourseCommentContent;

  @NonNull
  public final TextView tvCourseCommentCount;

  @NonNull
  public final TextView tvCourseCommentTime;

  @NonNull
  public final TextView tvCourseLikeCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Bound from the id iv_user_avatar; it is looked up first in bind but passed last to the
   * constructor.
   */
  @NonNull
  public final ImageView userAvatar;

  /**
   * Five TextView parameters in a row are matched only by position. Reordering them still compiles
   * but puts, for example, the like count in the comment-count field.
   */
  private TrainCourseEvaluateListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout likeLayout, @NonNull TextView tvCourseCommentContent,
      @NonNull TextView tvCourseCommentCount, @NonNull TextView tvCourseCommentTime,
      @NonNull TextView tvCourseLikeCount, @NonNull TextView tvUserName,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.likeLayout = likeLayout;
    this.tvCourseCommentContent = tvCourseCommentContent;
    this.tvCourseCommentCount = tvCourseCommentCount;
    this.tvCourseCommentTime = tvCourseCommentTime;
    this.tvCourseLikeCount = tvCourseLikeCount;
    this.tvUserName = tvUserName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters for the row. It may be null only when attachToParent is
   * false, since attaching calls addView on it.
   */
  @NonNull
  public static TrainCourseEvaluateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value passed to bind is the row's ConstraintLayout, not
    // the parent.
    View root = inflater.inflate(R.layout.item_train_course_evaluate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainCourseEvaluateListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Checks run avatar, like layout, content, comment count, time, like count, user name. A row
    // lacking both the avatar and the user name reports iv_user_avatar.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.ll_course_comment_like;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_comment_content;
      TextView tvCourseCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_course_comment_count;
      TextView tvCourseCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_comment_time;
      TextView tvCourseCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_course_like_count;
      TextView tvCourseLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after every child is found. A root of any other
      // type throws ClassCastException here.
      return new TrainCourseEvaluateListItemBinding((ConstraintLayout) rootView, likeLayout,
          tvCourseCommentContent, tvCourseCommentCount, tvCourseCommentTime, tvCourseLikeCount,
          tvUserName, userAvatar);
    }
    // The full resource name of the last id tried is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
