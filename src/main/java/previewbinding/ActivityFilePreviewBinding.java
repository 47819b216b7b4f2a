package previewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.platform.yystitlelayout.LorneRelTitleNormalLayout;
import com.zensavik.dia.R;

public final class ActivityFilePreviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LorneRelTitleNormalLayout titleLayout;
  public final FrameLayout previewContainer;

  private ActivityFilePreviewBinding(LinearLayout rootView, LorneRelTitleNormalLayout titleLayout, FrameLayout previewContainer) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.previewContainer = previewContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFilePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFilePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFilePreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title_layout;
      LorneRelTitleNormalLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      return new ActivityFilePreviewBinding((LinearLayout) rootView, titleLayout, previewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
