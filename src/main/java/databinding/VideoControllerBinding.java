package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.live.service.widget.TrainPlayerHeaderControllerWidget;
import com.zensavik.dia.R;

public final class VideoControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TrainPlayerHeaderControllerWidget videoInfoView;

  @NonNull
  public final ImageButton ibBigPlay;

  @NonNull
  public final ImageButton ibPlayOrPause;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageButton ibFullOrSmallScreen;

  private VideoControllerBinding(@NonNull View rootView, @NonNull TrainPlayerHeaderControllerWidget videoInfoView, @NonNull ImageButton ibBigPlay, @NonNull ImageButton ibPlayOrPause, @NonNull SeekBar seekBar, @NonNull TextView tvTime, @NonNull ImageButton ibFullOrSmallScreen) {
    this.rootView = rootView;
    this.videoInfoView = videoInfoView;
    this.ibBigPlay = ibBigPlay;
    this.ibPlayOrPause = ibPlayOrPause;
    this.seekBar = seekBar;
    this.tvTime = tvTime;
    this.ibFullOrSmallScreen = ibFullOrSmallScreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.widget_video_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_info_view;
      TrainPlayerHeaderControllerWidget videoInfoView = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoView == null) {
        break missingId;
      }

      id = R.id.ib_big_play;
      ImageButton ibBigPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibBigPlay == null) {
        break missingId;
      }

      id = R.id.ib_play_or_pause;
      ImageButton ibPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayOrPause == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ib_full_or_small_screen;
      ImageButton ibFullOrSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (ibFullOrSmallScreen == null) {
        break missingId;
      }

      return new VideoControllerBinding(rootView, videoInfoView, ibBigPlay, ibPlayOrPause, seekBar, tvTime, ibFullOrSmallScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
