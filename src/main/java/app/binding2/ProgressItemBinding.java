/*
 * Binds the row layout LayoutIds.item_job_recommend_progress, with a ConstraintLayout root, to
 * three TextViews, a ViewDotWidget and two DashLineWidgets. There is no inflate overload without a
 * parent, so callers always pass a parent and an attach flag; inflate inflates with attachToRoot
 * false, adds the root only on request and hands it to bind. bind constructs the binding only
 * after all six ids resolve, and otherwise throws a NullPointerException naming the first id it
 * could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import com.zensavik.dia.tools.widgets.DashLineWidget;
import com.zensavik.dia.tools.widgets.ViewDotWidget;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvProgressName;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final ViewDotWidget viewDot;

  /**
   * viewLineBottom and viewLineTop share the DashLineWidget class and differ only in the id bind
   * reads, view_line_bottom or view_line_top; swapping the ids in the layout would swap the
   * references without any error.
   */
  @NonNull
  public final DashLineWidget viewLineBottom;

  @NonNull
  public final DashLineWidget viewLineTop;

  /**
   * Private so that only bind, after its null checks, can create a binding.
   */
  private ProgressItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvProgressName, @NonNull TextView tvProgressTime, @NonNull TextView tvSee,
      @NonNull ViewDotWidget viewDot, @NonNull DashLineWidget viewLineBottom,
      @NonNull DashLineWidget viewLineTop) {
    this.root = root;
    this.tvProgressName = tvProgressName;
    this.tvProgressTime = tvProgressTime;
    this.tvSee = tvSee;
    this.viewDot = viewDot;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this row's root rather than the parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_job_recommend_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // For a row layout missing view_dot, the three TextView lookups succeed, the break leaves id
    // at view_dot, and neither dash line is checked.
    missingId: {
      id = ViewIds.tv_progress_name;
      TextView tvProgressName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressName == null) {
        break missingId;
      }

      id = ViewIds.tv_progress_time;
      TextView tvProgressTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = ViewIds.tv_see;
      TextView tvSee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = ViewIds.view_dot;
      ViewDotWidget viewDot = (ViewDotWidget) ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = ViewIds.view_line_bottom;
      DashLineWidget viewLineBottom = (DashLineWidget) ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = ViewIds.view_line_top;
      DashLineWidget viewLineTop = (DashLineWidget) ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the row's top view has another
      // class.
      return new ProgressItemBinding((ConstraintLayout) rootView, tvProgressName, tvProgressTime,
          tvSee, viewDot, viewLineBottom, viewLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
