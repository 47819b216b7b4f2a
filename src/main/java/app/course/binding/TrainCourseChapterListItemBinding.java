/*
 * Wraps an inflated row layout whose root is a LinearLayout and exposes six children: a
 * FrameLayout state container, a playing indicator ImageView and its LinearLayout, and TextViews
 * for duration, title and a try-see label. The only inflate overload requires a parent argument
 * and an explicit attach flag, inflates detached, and passes the new root to bind. bind resolves
 * the six children in a fixed order and only then calls the private constructor. Several field
 * names differ from their resource ids, so the lookup block is the place to read the mapping.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.animres.R;

public final class TrainCourseChapterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id fl_course_state_container.
   */
  @NonNull
  public final FrameLayout stateContainer;

  /**
   * Bound from the id iv_course_is_playing.
   */
  @NonNull
  public final ImageView playingIcon;

  /**
   * Bound from the id ll_course_is_playing.
   */
  @NonNull
  public final LinearLayout playingLayout;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvTrySeeChapter;

  /**
   * The last three parameters are all TextView and are matched by position only, so their order
   * here and in bind must stay in step.
   */
  private TrainCourseChapterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout stateContainer, @NonNull ImageView playingIcon,
      @NonNull LinearLayout playingLayout, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvTrySeeChapter) {
    this.rootView = rootView;
    this.stateContainer = stateContainer;
    this.playingIcon = playingIcon;
    this.playingLayout = playingLayout;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseTitle = tvCourseTitle;
    this.tvTrySeeChapter = tvTrySeeChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false; otherwise addView throws. Passing it
   * still gives the row the parent's layout parameters.
   */
  @NonNull
  public static TrainCourseChapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind receives the row itself and not the parent.
    View root = inflater.inflate(R.layout.item_train_course_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainCourseChapterListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Checks run state container, playing icon, playing layout, duration, title, try-see label.
    // When several are missing, the message names the earliest in this order, for example
    // fl_course_state_container over tv_course_title.
    missingId: {
      id = R.id.fl_course_state_container;
      FrameLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.iv_course_is_playing;
      ImageView playingIcon = ViewBindings.findChildViewById(rootView, id);
      if (playingIcon == null) {
        break missingId;
      }

      id = R.id.ll_course_is_playing;
      LinearLayout playingLayout = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_try_see_chapter;
      TextView tvTrySeeChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySeeChapter == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a differently typed root throws
      // ClassCastException only after all six children are found.
      return new TrainCourseChapterListItemBinding((LinearLayout) rootView, stateContainer,
          playingIcon, playingLayout, tvCourseDuration, tvCourseTitle, tvTrySeeChapter);
    }
    // The full resource name of the failed id, taken from the root's resources, becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
