/*
 * Wraps an inflated list screen whose root is a FrameLayout and exposes three children: a
 * RecyclerView, a SmartRefreshLayout and a LorneRelEmptyLayout. The single inflate overload
 * inflates detached, optionally attaches the view to the parent, and calls bind. bind resolves the
 * children, then casts the root and calls the private constructor.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.animres.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class TrainCourseEvaluateFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TrainCourseEvaluateFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LorneRelEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainCourseEvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind works on the new root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_train_course_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainCourseEvaluateFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Lookups run rv_course_list, srl_course, yao_yanshe_empty_layout. That id is spelled
    // differently from the empty-layout id in the detail-fragment binding, so each layout must
    // declare the spelling its own binding expects.
    missingId: {
      id = R.id.rv_course_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_course;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.yao_yanshe_empty_layout;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Constructor order puts emptyLayout first although it is found last. The three types
      // differ, so a misordering fails to compile rather than miswiring.
      return new TrainCourseEvaluateFragmentBinding((FrameLayout) rootView, emptyLayout,
          recyclerView, refreshLayout);
    }
    // The message carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
