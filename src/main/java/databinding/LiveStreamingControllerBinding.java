package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.live.service.widget.TrainPlayerHeaderControllerWidget;
import com.zensavik.dia.R;

public final class LiveStreamingControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TrainPlayerHeaderControllerWidget infoArea;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ImageButton ibFullOrSmallScreen;

  private LiveStreamingControllerBinding(@NonNull View rootView, @NonNull TrainPlayerHeaderControllerWidget infoArea, @NonNull ImageButton playButton, @NonNull TextView progressText, @NonNull ImageButton refreshButton, @NonNull ImageButton ibFullOrSmallScreen) {
    this.rootView = rootView;
    this.infoArea = infoArea;
    this.playButton = playButton;
    this.progressText = progressText;
    this.refreshButton = refreshButton;
    this.ibFullOrSmallScreen = ibFullOrSmallScreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamingControllerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.widget_live_streaming_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveStreamingControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_area;
      TrainPlayerHeaderControllerWidget infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.ib_full_or_small_screen;
      ImageButton ibFullOrSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (ibFullOrSmallScreen == null) {
        break missingId;
      }

      return new LiveStreamingControllerBinding(rootView, infoArea, playButton, progressText, refreshButton, ibFullOrSmallScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
