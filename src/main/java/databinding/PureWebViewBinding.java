package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;
import com.zensavik.dia.R;

public final class PureWebViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LorneRelWebViewLayout lorneRelWebViewLayout;

  private PureWebViewBinding(FrameLayout rootView, LorneRelWebViewLayout lorneRelWebViewLayout) {
    this.rootView = rootView;
    this.lorneRelWebViewLayout = lorneRelWebViewLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PureWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PureWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pure_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PureWebViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lorne_rel_web_view_layout;
      LorneRelWebViewLayout lorneRelWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (lorneRelWebViewLayout == null) {
        break missingId;
      }

      return new PureWebViewBinding((FrameLayout) rootView, lorneRelWebViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
