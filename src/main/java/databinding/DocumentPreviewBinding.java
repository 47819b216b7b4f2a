package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zensavik.dia.R;

public final class DocumentPreviewBinding implements ViewBinding {
  private final ScrollView rootView;

  public final LinearLayout pages;

  private DocumentPreviewBinding(ScrollView rootView, LinearLayout pages) {
    this.rootView = rootView;
    this.pages = pages;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static DocumentPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocumentPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pages;
      LinearLayout pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      return new DocumentPreviewBinding((ScrollView) rootView, pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
