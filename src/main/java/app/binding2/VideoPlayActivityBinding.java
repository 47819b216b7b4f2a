/*
 * Binds the video playback screen, whose root is a FrameLayout holding a header LinearLayout, two
 * ImageButtons, a title TextView and an ExoPlayer StyledPlayerView. inflate builds the tree from
 * LayoutIds.acticity_video_play, and bind resolves those five children by id. If one cannot be
 * found, bind throws a NullPointerException with the resource name of the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayActivityBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout. bind casts its argument to FrameLayout only when constructing,
   * after all lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flHeader;

  @NonNull
  public final ImageButton ibPlayBig;

  @NonNull
  public final ImageButton ibReturn;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final StyledPlayerView videoView;

  private VideoPlayActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flHeader,
      @NonNull ImageButton ibPlayBig, @NonNull ImageButton ibReturn,
      @NonNull TextView tvVideoTitle, @NonNull StyledPlayerView videoView) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ibPlayBig = ibPlayBig;
    this.ibReturn = ibReturn;
    this.tvVideoTitle = tvVideoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayActivityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id outlives the block, so after a break it names the failed lookup. Example: if ib_return is
    // missing, fl_header and ib_play_big were found, id is ViewIds.ib_return, and tv_video_title
    // and video_view are not searched.
    missingId: {
      id = ViewIds.fl_header;
      LinearLayout flHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = ViewIds.ib_play_big;
      ImageButton ibPlayBig = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibPlayBig == null) {
        break missingId;
      }

      id = ViewIds.ib_return;
      ImageButton ibReturn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibReturn == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = ViewIds.video_view;
      // The cast throws ClassCastException if the view with id video_view is not a
      // StyledPlayerView or a subclass of it.
      StyledPlayerView videoView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoPlayActivityBinding((FrameLayout) rootView, flHeader, ibPlayBig, ibReturn,
          tvVideoTitle, videoView);
    }
    // Builds the message from the resource name, for example package:id/ib_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only. Adding to parent is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.acticity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
