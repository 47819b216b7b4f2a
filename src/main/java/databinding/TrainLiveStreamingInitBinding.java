/*
 * Binds the live-streaming init fragment layout: a LinearLayout root holding an XyLoadingWidget
 * and a LorneRelEmptyLayout, both required. inflate delegates to bind, which looks each one up
 * under the root and either builds the binding or throws a NullPointerException naming the first
 * missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zensavik.dia.ui.widget.XyLoadingWidget;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

public final class TrainLiveStreamingInitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final XyLoadingWidget xyLoadingWidget;

  public final LorneRelEmptyLayout lorneRelEmptyLayout;

  private TrainLiveStreamingInitBinding(LinearLayout rootView, XyLoadingWidget xyLoadingWidget,
      LorneRelEmptyLayout lorneRelEmptyLayout) {
    this.rootView = rootView;
    this.xyLoadingWidget = xyLoadingWidget;
    this.lorneRelEmptyLayout = lorneRelEmptyLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamingInitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params at this step. It is attached below on request,
    // which requires it to be non-null.
    View root = inflater.inflate(ResourceLayouts.fragment_train_live_streaming_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamingInitBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = ResourceIds.xy_loading_widget;
      // If xy_loading_widget is missing, the block exits at once and the empty-layout lookup is
      // skipped.
      XyLoadingWidget xyLoadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (xyLoadingWidget == null) {
        break missingId;
      }

      // The field name and the ID differ here. lorneRelEmptyLayout is bound from
      // ResourceIds.yao_yan_she_empty_layout, so anyone searching the layout must look for that
      // ID.
      id = ResourceIds.yao_yan_she_empty_layout;
      LorneRelEmptyLayout lorneRelEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lorneRelEmptyLayout == null) {
        break missingId;
      }

      // Both children are non-null here. The cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new TrainLiveStreamingInitBinding((LinearLayout) rootView, xyLoadingWidget,
          lorneRelEmptyLayout);
    }
    // getResourceName gives the package:id/entry form of the failed ID, and throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
