/*
 * Binds the live-stream-list activity layout, a LinearLayout root with one required FrameLayout
 * exposed as flContent. Both inflate overloads end in bind, which rejects any layout lacking
 * fl_content by throwing NullPointerException with that resource's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

public final class TrainLiveStreamListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContent;

  private TrainLiveStreamListBinding(LinearLayout rootView,
      FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamListBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach false, addView is never reached. The inflater then has no
    // parent from which to derive the root's layout params.
    return inflate(inflater, null, false);
  }

  public static TrainLiveStreamListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.activity_train_live_stream_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamListBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = ResourceIds.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // was found.
      return new TrainLiveStreamListBinding((LinearLayout) rootView, flContent);
    }
    // Reached only when fl_content is absent, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
