/*
 * Wraps the introduce fragment's inflated view so callers reach its web-view layout as a typed
 * field. inflate and bind are the only ways to get an instance, and both verify the child before
 * constructing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

/**
 * Binds fragment_train_live_streaming_introduce. Its only required child is a
 * LorneRelWebViewLayout under a LinearLayout root.
 */
public final class TrainLiveStreamingIntroduceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LorneRelWebViewLayout lorneRelWebViewLayout;

  private TrainLiveStreamingIntroduceBinding(LinearLayout rootView,
      LorneRelWebViewLayout lorneRelWebViewLayout) {
    this.rootView = rootView;
    this.lorneRelWebViewLayout = lorneRelWebViewLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamingIntroduceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the layout params. An attachToParent of
    // true with a null parent fails in addView below.
    View root = inflater.inflate(ResourceLayouts.fragment_train_live_streaming_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamingIntroduceBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // TrainLiveStreamingNoticeBinding looks up this same ID. Each binding searches only under
      // the rootView passed to it.
      id = ResourceIds.yao_yan_she_web_view_layout;
      LorneRelWebViewLayout lorneRelWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (lorneRelWebViewLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new TrainLiveStreamingIntroduceBinding((LinearLayout) rootView,
          lorneRelWebViewLayout);
    }
    // Reached only when yao_yan_she_web_view_layout is absent, so the message always names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
