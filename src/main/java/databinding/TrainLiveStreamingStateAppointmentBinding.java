package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zensavik.dia.R;

public final class TrainLiveStreamingStateAppointmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView appointmentButton;

  private TrainLiveStreamingStateAppointmentBinding(@NonNull View rootView, @NonNull TextView stateText, @NonNull TextView appointmentButton) {
    this.rootView = rootView;
    this.stateText = stateText;
    this.appointmentButton = appointmentButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainLiveStreamingStateAppointmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.widget_train_live_streaming_state_appointment, parent);
    return bind(parent);
  }

  @NonNull
  public static TrainLiveStreamingStateAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.appointment_button;
      TextView appointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentButton == null) {
        break missingId;
      }

      return new TrainLiveStreamingStateAppointmentBinding(rootView, stateText, appointmentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
