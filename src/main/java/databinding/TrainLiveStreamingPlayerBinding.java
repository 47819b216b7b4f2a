/*
 * Binds the player fragment layout: a FrameLayout root holding a ContentLoadingProgressBar, a
 * cover ImageView, a PLVideoTextureView and a VideoLayout. bind requires all four and checks them
 * in that order. It throws a NullPointerException with the resource name of the first one not
 * found. Fields are set only by the private constructor, which bind calls after every lookup has
 * succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.lornerel.live.service.widget.VideoLayout;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

public final class TrainLiveStreamingPlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ContentLoadingProgressBar contentLoadingProgressBar;

  public final ImageView ivCoverView;

  public final PLVideoTextureView plVideoTextureView;

  public final VideoLayout videoLayout;

  private TrainLiveStreamingPlayerBinding(FrameLayout rootView,
      ContentLoadingProgressBar contentLoadingProgressBar, ImageView ivCoverView,
      PLVideoTextureView plVideoTextureView, VideoLayout videoLayout) {
    this.rootView = rootView;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.ivCoverView = ivCoverView;
    this.plVideoTextureView = plVideoTextureView;
    this.videoLayout = videoLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamingPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment is a separate step
    // below, taken only when attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.fragment_train_live_streaming_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamingPlayerBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = ResourceIds.content_loading_progress_bar;
      // findChildViewById is generic. A view under this ID of another type throws
      // ClassCastException at this assignment instead of returning null.
      ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      // Both player-state bindings also require iv_cover_view. The lookup here is scoped to this
      // rootView.
      id = ResourceIds.iv_cover_view;
      ImageView ivCoverView = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverView == null) {
        break missingId;
      }

      id = ResourceIds.pl_video_texture_view;
      PLVideoTextureView plVideoTextureView = ViewBindings.findChildViewById(rootView, id);
      if (plVideoTextureView == null) {
        break missingId;
      }

      id = ResourceIds.video_layout;
      VideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // All four children are non-null at this point. A root that is not a FrameLayout throws
      // ClassCastException.
      return new TrainLiveStreamingPlayerBinding((FrameLayout) rootView,
          contentLoadingProgressBar, ivCoverView, plVideoTextureView, videoLayout);
    }
    // For example, if pl_video_texture_view is the first absent view, id holds it and the message
    // ends with its package:id/pl_video_texture_view name. Views checked after it are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
