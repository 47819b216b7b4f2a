/*
 * Gives typed access to the root FrameLayout of the notice fragment layout. The layout has no
 * required child views, so bind only checks for null and casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import app.res18.ResourceLayouts;

public final class TrainImNoticeBinding implements ViewBinding {
  private final FrameLayout rootView;

  private TrainImNoticeBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TrainImNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.fragment_train_im_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainImNoticeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to verify. A root that is not a FrameLayout throws ClassCastException
    // from this cast.
    return new TrainImNoticeBinding((FrameLayout) rootView);
  }
}
