/*
 * Binds the fragment layout for the other player state: a FrameLayout root with a cover ImageView,
 * a TrainLiveStreamingStateOtherWidget and a TrainPlayerHeaderControllerWidget. It needs neither a
 * state container nor the appointment and not-started widgets that
 * TrainLiveStreamingPlayerStateNotStartBinding requires. A root holding only these three children
 * therefore binds here but throws there.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zensavik.dia.train.live.widget.TrainLiveStreamingStateOtherWidget;
import com.lornerel.live.service.widget.TrainPlayerHeaderControllerWidget;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

public final class TrainLiveStreamingPlayerStateOtherBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivCoverView;

  public final TrainLiveStreamingStateOtherWidget trainLiveStreamingStateOtherWidget;

  public final TrainPlayerHeaderControllerWidget trainPlayerHeaderWidget;

  private TrainLiveStreamingPlayerStateOtherBinding(FrameLayout rootView, ImageView ivCoverView,
      TrainLiveStreamingStateOtherWidget trainLiveStreamingStateOtherWidget,
      TrainPlayerHeaderControllerWidget trainPlayerHeaderWidget) {
    this.rootView = rootView;
    this.ivCoverView = ivCoverView;
    this.trainLiveStreamingStateOtherWidget = trainLiveStreamingStateOtherWidget;
    this.trainPlayerHeaderWidget = trainPlayerHeaderWidget;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamingPlayerStateOtherBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root joins it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.fragment_train_live_streaming_player_state_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamingPlayerStateOtherBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // iv_cover_view is checked first. If it is missing, neither widget is looked up and the
      // message names iv_cover_view.
      id = ResourceIds.iv_cover_view;
      ImageView ivCoverView = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverView == null) {
        break missingId;
      }

      id = ResourceIds.train_live_streaming_state_other_widget;
      TrainLiveStreamingStateOtherWidget trainLiveStreamingStateOtherWidget = ViewBindings.findChildViewById(rootView, id);
      if (trainLiveStreamingStateOtherWidget == null) {
        break missingId;
      }

      // This header ID is shared with the not-started state binding. The lookup is limited to this
      // rootView.
      id = ResourceIds.train_player_header_widget;
      TrainPlayerHeaderControllerWidget trainPlayerHeaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (trainPlayerHeaderWidget == null) {
        break missingId;
      }

      // Reached only with all three views found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new TrainLiveStreamingPlayerStateOtherBinding((FrameLayout) rootView, ivCoverView,
          trainLiveStreamingStateOtherWidget, trainPlayerHeaderWidget);
    }
    // id holds the lookup that failed. For example, with the cover present and
    // train_live_streaming_state_other_widget absent, the message names that widget's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
