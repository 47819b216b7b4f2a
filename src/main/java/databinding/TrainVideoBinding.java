package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.live.service.widget.VideoLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zensavik.dia.R;

public final class TrainVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoLayout videoContainer;

  @NonNull
  public final PLVideoTextureView plVideoTextureView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar bufferingIndicator;

  private TrainVideoBinding(@NonNull FrameLayout rootView, @NonNull VideoLayout videoContainer, @NonNull PLVideoTextureView plVideoTextureView, @NonNull ImageView coverImage, @NonNull ProgressBar bufferingIndicator) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.plVideoTextureView = plVideoTextureView;
    this.coverImage = coverImage;
    this.bufferingIndicator = bufferingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_container;
      VideoLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.pl_video_texture_view;
      PLVideoTextureView plVideoTextureView = ViewBindings.findChildViewById(rootView, id);
      if (plVideoTextureView == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.buffering_indicator;
      ProgressBar bufferingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bufferingIndicator == null) {
        break missingId;
      }

      return new TrainVideoBinding((FrameLayout) rootView, videoContainer, plVideoTextureView, coverImage, bufferingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
