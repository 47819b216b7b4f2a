package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zensavik.dia.R;

public final class TrainLiveStreamingStateNotStartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvReminder;

  private TrainLiveStreamingStateNotStartBinding(@NonNull View rootView, @NonNull TextView tvStartTime, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.tvStartTime = tvStartTime;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainLiveStreamingStateNotStartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.widget_train_live_streaming_state_not_start, parent);
    return bind(parent);
  }

  @NonNull
  public static TrainLiveStreamingStateNotStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      return new TrainLiveStreamingStateNotStartBinding(rootView, tvStartTime, tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
