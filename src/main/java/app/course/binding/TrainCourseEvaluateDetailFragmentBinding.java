/*
 * Wraps an inflated screen layout whose root is a FrameLayout and exposes eight children: a
 * CourseAppraiseContentInListWidget, a NestedExpandableListView, a close ImageButton, a
 * SmartRefreshLayout, a LorneRelEmptyLayout and three TextViews. Its single inflate overload
 * inflates detached, optionally adds the view to the parent, and hands it to bind. bind looks the
 * children up in an order that differs from both field and constructor order, then builds the
 * instance through the private constructor. A missing child raises a NullPointerException naming
 * its resource, and a non-FrameLayout root raises ClassCastException.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.animres.R;

import com.zensavik.dia.common.widget.NestedExpandableListView;
import com.zensavik.dia.train.course.appraise.widget.CourseAppraiseContentInListWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class TrainCourseEvaluateDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CourseAppraiseContentInListWidget appraiseContentInList;

  @NonNull
  public final NestedExpandableListView expandableListView;

  /**
   * Bound from the id ib_close.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * Bound from the id yao_yan_she_empty_layout and looked up last in bind, although declared
   * fourth.
   */
  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  /**
   * Bound from the id srl_course.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * Bound from the id tv_course_comment_praise_count.
   */
  @NonNull
  public final TextView tvCoursePraiseCount;

  /**
   * tvComment, tvCommentCount and tvCoursePraiseCount share one type and are matched only by
   * position.
   */
  private TrainCourseEvaluateDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CourseAppraiseContentInListWidget appraiseContentInList,
      @NonNull NestedExpandableListView expandableListView, @NonNull ImageButton closeButton,
      @NonNull LorneRelEmptyLayout emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvComment, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCoursePraiseCount) {
    this.rootView = rootView;
    this.appraiseContentInList = appraiseContentInList;
    this.expandableListView = expandableListView;
    this.closeButton = closeButton;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvCoursePraiseCount = tvCoursePraiseCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainCourseEvaluateDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind sees the new FrameLayout. attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_train_course_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainCourseEvaluateDetailFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Order of checks: appraise_content_in_list, expandable_list_view, ib_close, srl_course, the
    // three text views, then yao_yan_she_empty_layout. So a layout lacking both the close button
    // and the empty layout reports ib_close.
    missingId: {
      id = R.id.appraise_content_in_list;
      CourseAppraiseContentInListWidget appraiseContentInList = ViewBindings.findChildViewById(rootView, id);
      if (appraiseContentInList == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      NestedExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.srl_course;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_comment_praise_count;
      TextView tvCoursePraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePraiseCount == null) {
        break missingId;
      }

      id = R.id.yao_yan_she_empty_layout;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Arguments follow constructor order (emptyLayout before refreshLayout), not lookup order.
      // The FrameLayout cast runs only after all eight lookups pass.
      return new TrainCourseEvaluateDetailFragmentBinding((FrameLayout) rootView,
          appraiseContentInList, expandableListView, closeButton, emptyLayout, refreshLayout,
          tvComment, tvCommentCount, tvCoursePraiseCount);
    }
    // Reports the full resource name of the id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
