/*
 * Binds the live-streaming activity layout: a LinearLayout root holding three FrameLayout
 * containers, a tab widget, a notice widget, an appointment TextView and a ViewPager. bind looks
 * up all seven children in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first missing ID. The fields are public and final and set once
 * by the private constructor, so callers reach the views directly and cannot reassign them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.train.base.widget.TrainLiveTabWidget;
import com.zensavik.dia.train.live.dialog.TrainLiveStreamingNoticeWidget;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

public final class TrainLiveStreamingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flChatInitContainer;

  public final FrameLayout flChatNoticeContainer;

  public final FrameLayout flVideoContainer;

  public final TrainLiveTabWidget tabWidget;

  public final TrainLiveStreamingNoticeWidget trainLiveStreamingNoticeWidget;

  public final TextView tvLiveAppointment;

  public final ViewPager viewPage;

  private TrainLiveStreamingBinding(LinearLayout rootView, FrameLayout flChatInitContainer,
      FrameLayout flChatNoticeContainer, FrameLayout flVideoContainer,
      TrainLiveTabWidget tabWidget, TrainLiveStreamingNoticeWidget trainLiveStreamingNoticeWidget,
      TextView tvLiveAppointment, ViewPager viewPage) {
    this.rootView = rootView;
    this.flChatInitContainer = flChatInitContainer;
    this.flChatNoticeContainer = flChatNoticeContainer;
    this.flVideoContainer = flVideoContainer;
    this.tabWidget = tabWidget;
    this.trainLiveStreamingNoticeWidget = trainLiveStreamingNoticeWidget;
    this.tvLiveAppointment = tvLiveAppointment;
    this.viewPage = viewPage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamingBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attach false means addView is never called. The root then gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  public static TrainLiveStreamingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(ResourceLayouts.activity_train_live_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamingBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The order of the seven lookups decides which ID is reported when several are missing. For
    // example, with both fl_video_container and view_page absent, only fl_video_container is
    // named, because the block exits at the third lookup.
    missingId: {
      id = ResourceIds.fl_chat_init_container;
      FrameLayout flChatInitContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChatInitContainer == null) {
        break missingId;
      }

      id = ResourceIds.fl_chat_notice_container;
      FrameLayout flChatNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChatNoticeContainer == null) {
        break missingId;
      }

      id = ResourceIds.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = ResourceIds.tab_widget;
      // findChildViewById is generic. A view under tab_widget of another type throws
      // ClassCastException at this assignment rather than yielding null.
      TrainLiveTabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      id = ResourceIds.train_live_streaming_notice_widget;
      TrainLiveStreamingNoticeWidget trainLiveStreamingNoticeWidget = ViewBindings.findChildViewById(rootView, id);
      if (trainLiveStreamingNoticeWidget == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_appointment;
      TextView tvLiveAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAppointment == null) {
        break missingId;
      }

      id = ResourceIds.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // All seven references are non-null here. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new TrainLiveStreamingBinding((LinearLayout) rootView, flChatInitContainer,
          flChatNoticeContainer, flVideoContainer, tabWidget, trainLiveStreamingNoticeWidget,
          tvLiveAppointment, viewPage);
    }
    // getResourceName turns the numeric ID into its package:id/entry name. It throws
    // Resources.NotFoundException for an ID with no matching resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
