/*
 * Binds the cancel-appointment dialog layout: a LinearLayout root with two required TextViews,
 * tvCancel and tvLiveAppointment. Instances come only from bind, which finds both and throws a
 * NullPointerException naming the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

public final class TrainLiveStreamingCancelAppointmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvLiveAppointment;

  private TrainLiveStreamingCancelAppointmentBinding(LinearLayout rootView, TextView tvCancel,
      TextView tvLiveAppointment) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLiveAppointment = tvLiveAppointment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamingCancelAppointmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is true, the root is added
    // afterwards through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.dialog_fragment_train_live_streaming_cancel_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamingCancelAppointmentBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // tv_cancel is checked first, so if both views are absent the error names tv_cancel and
      // tv_live_appointment is never looked up.
      id = ResourceIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // TrainLiveStreamingBinding requires this same ID too. Each lookup searches only under the
      // rootView it is given, so the two layouts do not interfere.
      id = ResourceIds.tv_live_appointment;
      TextView tvLiveAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAppointment == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new TrainLiveStreamingCancelAppointmentBinding((LinearLayout) rootView, tvCancel,
          tvLiveAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
