/*
 * Wraps an inflated form layout whose root is a LinearLayout: a submit button, four
 * CourseEvaluateStarWidget instances, an EditText, a counter TextView, a description TextView, a
 * scroll container and an inner LinearLayout. inflate always goes through bind, which looks up ten
 * children in a fixed order and reuses the root itself as contentLayout. bind is the only caller
 * of the private constructor, so each field is non-null once an instance exists. A missing child
 * raises a NullPointerException naming its resource, and a non-LinearLayout root raises
 * ClassCastException partway through the lookups.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.animres.R;

import com.zensavik.dia.train.course.appraise.widget.CourseEvaluateStarWidget;

public final class CourseEvaluateWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWriteCourseComment;

  @NonNull
  public final CourseEvaluateStarWidget courseEvaluate1;

  @NonNull
  public final CourseEvaluateStarWidget courseEvaluate2;

  @NonNull
  public final CourseEvaluateStarWidget courseEvaluate3;

  @NonNull
  public final CourseEvaluateStarWidget courseEvaluateStarWidget;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root instead of looking up a
   * child, so it has no id of its own.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llStudyResult;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvCourseEvaluateDesc;

  @NonNull
  public final TextView tvInputCount;

  /**
   * Parameters are positional and several share a type: four CourseEvaluateStarWidget, three
   * LinearLayout and two TextView. Swapping two of the same type still compiles but wires the
   * wrong view to a field.
   */
  private CourseEvaluateWriteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWriteCourseComment, @NonNull CourseEvaluateStarWidget courseEvaluate1,
      @NonNull CourseEvaluateStarWidget courseEvaluate2,
      @NonNull CourseEvaluateStarWidget courseEvaluate3,
      @NonNull CourseEvaluateStarWidget courseEvaluateStarWidget,
      @NonNull EditText etContent, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout llStudyResult, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvCourseEvaluateDesc, @NonNull TextView tvInputCount) {
    this.rootView = rootView;
    this.btnWriteCourseComment = btnWriteCourseComment;
    this.courseEvaluate1 = courseEvaluate1;
    this.courseEvaluate2 = courseEvaluate2;
    this.courseEvaluate3 = courseEvaluate3;
    this.courseEvaluateStarWidget = courseEvaluateStarWidget;
    this.contentLayout = contentLayout;
    this.etContent = etContent;
    this.llStudyResult = llStudyResult;
    this.nestedScrollView = nestedScrollView;
    this.tvCourseEvaluateDesc = tvCourseEvaluateDesc;
    this.tvInputCount = tvInputCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root without parent layout parameters, ready to
    // be set as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always sees the new root. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_train_course_evaluate_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEvaluateWriteBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Order of checks: btn_write_course_comment, course_evaluate_1 to 3,
    // course_evaluate_star_widget, et_content, then ll_study_result, nested_scroll_view,
    // tv_course_evaluate_desc and tv_input_count. The first null among these ends the block with
    // id still set to that view.
    missingId: {
      id = R.id.btn_write_course_comment;
      Button btnWriteCourseComment = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteCourseComment == null) {
        break missingId;
      }

      id = R.id.course_evaluate_1;
      CourseEvaluateStarWidget courseEvaluate1 = ViewBindings.findChildViewById(rootView, id);
      if (courseEvaluate1 == null) {
        break missingId;
      }

      id = R.id.course_evaluate_2;
      CourseEvaluateStarWidget courseEvaluate2 = ViewBindings.findChildViewById(rootView, id);
      if (courseEvaluate2 == null) {
        break missingId;
      }

      id = R.id.course_evaluate_3;
      CourseEvaluateStarWidget courseEvaluate3 = ViewBindings.findChildViewById(rootView, id);
      if (courseEvaluate3 == null) {
        break missingId;
      }

      id = R.id.course_evaluate_star_widget;
      CourseEvaluateStarWidget courseEvaluateStarWidget = ViewBindings.findChildViewById(rootView, id);
      if (courseEvaluateStarWidget == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // This cast sits between lookups and does not update id. With a root of another type,
      // ClassCastException is thrown here once the first six children are found. For example, a
      // FrameLayout root also missing tv_input_count fails with ClassCastException, not the
      // missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_study_result;
      LinearLayout llStudyResult = ViewBindings.findChildViewById(rootView, id);
      if (llStudyResult == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_course_evaluate_desc;
      TextView tvCourseEvaluateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEvaluateDesc == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      // Argument order must follow the constructor, where etContent comes before contentLayout,
      // unlike the field declarations. Both contentLayout and the first argument are the same root
      // object.
      return new CourseEvaluateWriteBinding((LinearLayout) rootView, btnWriteCourseComment,
          courseEvaluate1, courseEvaluate2, courseEvaluate3, courseEvaluateStarWidget, etContent,
          contentLayout, llStudyResult, nestedScrollView, tvCourseEvaluateDesc, tvInputCount);
    }
    // The message uses the full resource name of the id held when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
