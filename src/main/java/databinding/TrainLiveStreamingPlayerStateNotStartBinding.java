/*
 * Binds the not-started player-state fragment: a FrameLayout root with a FrameLayout state
 * container, a cover ImageView, an appointment-state widget, a not-started-state widget and a
 * TrainPlayerHeaderControllerWidget. bind finds these five in order and constructs the binding
 * only when all exist. Otherwise it throws, naming the first missing resource. iv_cover_view and
 * train_player_header_widget are also required by TrainLiveStreamingPlayerStateOtherBinding, but
 * each binding searches only its own rootView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zensavik.dia.train.live.widget.TrainLiveStreamingStateAppointmentWidget;
import com.zensavik.dia.train.live.widget.TrainLiveStreamingStateNotStartWidget;
import com.lornerel.live.service.widget.TrainPlayerHeaderControllerWidget;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

public final class TrainLiveStreamingPlayerStateNotStartBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flLiveState;

  public final ImageView ivCoverView;

  public final TrainLiveStreamingStateAppointmentWidget trainLiveStreamingStateAppointmentWidget;

  public final TrainLiveStreamingStateNotStartWidget trainLiveStreamingStateNotStartWidget;

  public final TrainPlayerHeaderControllerWidget trainPlayerHeaderWidget;

  private TrainLiveStreamingPlayerStateNotStartBinding(FrameLayout rootView,
      FrameLayout flLiveState, ImageView ivCoverView,
      TrainLiveStreamingStateAppointmentWidget trainLiveStreamingStateAppointmentWidget,
      TrainLiveStreamingStateNotStartWidget trainLiveStreamingStateNotStartWidget,
      TrainPlayerHeaderControllerWidget trainPlayerHeaderWidget) {
    this.rootView = rootView;
    this.flLiveState = flLiveState;
    this.ivCoverView = ivCoverView;
    this.trainLiveStreamingStateAppointmentWidget = trainLiveStreamingStateAppointmentWidget;
    this.trainLiveStreamingStateNotStartWidget = trainLiveStreamingStateNotStartWidget;
    this.trainPlayerHeaderWidget = trainPlayerHeaderWidget;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamingPlayerStateNotStartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. A true attachToParent then adds the root through
    // parent.addView, which throws NullPointerException for a null parent.
    View root = inflater.inflate(ResourceLayouts.fragment_train_live_streaming_player_state_not_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamingPlayerStateNotStartBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // fl_live_state is tried first. If it and the header widget are both absent, the message
      // names only fl_live_state.
      id = ResourceIds.fl_live_state;
      FrameLayout flLiveState = ViewBindings.findChildViewById(rootView, id);
      if (flLiveState == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover_view;
      ImageView ivCoverView = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverView == null) {
        break missingId;
      }

      id = ResourceIds.train_live_streaming_state_appointment_widget;
      // The view found under this ID must be a TrainLiveStreamingStateAppointmentWidget. Another
      // type fails with ClassCastException at this assignment, since the generic lookup does no
      // type check.
      TrainLiveStreamingStateAppointmentWidget trainLiveStreamingStateAppointmentWidget = ViewBindings.findChildViewById(rootView, id);
      if (trainLiveStreamingStateAppointmentWidget == null) {
        break missingId;
      }

      id = ResourceIds.train_live_streaming_state_not_start_widget;
      TrainLiveStreamingStateNotStartWidget trainLiveStreamingStateNotStartWidget = ViewBindings.findChildViewById(rootView, id);
      if (trainLiveStreamingStateNotStartWidget == null) {
        break missingId;
      }

      id = ResourceIds.train_player_header_widget;
      // The field is trainPlayerHeaderWidget, matching the ID train_player_header_widget, while
      // its type is TrainPlayerHeaderControllerWidget.
      TrainPlayerHeaderControllerWidget trainPlayerHeaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (trainPlayerHeaderWidget == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new TrainLiveStreamingPlayerStateNotStartBinding((FrameLayout) rootView, flLiveState,
          ivCoverView, trainLiveStreamingStateAppointmentWidget,
          trainLiveStreamingStateNotStartWidget, trainPlayerHeaderWidget);
    }
    // getResourceName turns the failed ID into its package:id/entry form. It throws
    // Resources.NotFoundException for an ID with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
