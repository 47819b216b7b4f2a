/*
 * Gives typed access to the notice dialog's views. bind verifies both children and only then
 * builds the instance, so callers never see a binding with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

/**
 * Binds dialog_fragment_train_live_streaming_notice: a LinearLayout root with a close TextView and
 * a LorneRelWebViewLayout.
 */
public final class TrainLiveStreamingNoticeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCloseDialog;

  public final LorneRelWebViewLayout lorneRelWebViewLayout;

  private TrainLiveStreamingNoticeBinding(LinearLayout rootView, TextView tvCloseDialog,
      LorneRelWebViewLayout lorneRelWebViewLayout) {
    this.rootView = rootView;
    this.tvCloseDialog = tvCloseDialog;
    this.lorneRelWebViewLayout = lorneRelWebViewLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamingNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false during inflation. When attachToParent is true the root is added with
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.dialog_fragment_train_live_streaming_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamingNoticeBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // tv_close_dialog is checked first, so if both views are missing only its name appears in
      // the exception.
      id = ResourceIds.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      // This is the same ID that TrainLiveStreamingIntroduceBinding requires. Here it is searched
      // only within this dialog's rootView.
      id = ResourceIds.yao_yan_she_web_view_layout;
      LorneRelWebViewLayout lorneRelWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (lorneRelWebViewLayout == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed and throws ClassCastException for a root that is
      // not a LinearLayout.
      return new TrainLiveStreamingNoticeBinding((LinearLayout) rootView, tvCloseDialog,
          lorneRelWebViewLayout);
    }
    // id holds the failing lookup. With tv_close_dialog present and the web-view layout absent,
    // the message ends with the package:id name of yao_yan_she_web_view_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
