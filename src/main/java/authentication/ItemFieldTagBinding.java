/*
 * Binds the field tag item layout. inflate builds the FrameLayout root and optionally adds it to
 * the parent; bind then requires the single TagMultipleChoiceWidget child and throws with its
 * resource name when it is absent.
 */
package authentication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources10.Ids;
import app.resources10.Layouts;
import com.zensavik.dia.ui.widget.TagMultipleChoiceWidget;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemFieldTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TagMultipleChoiceWidget tvFieldTag;

  private ItemFieldTagBinding(@NonNull FrameLayout root,
      @NonNull TagMultipleChoiceWidget tvFieldTag) {
    this.root = root;
    this.tvFieldTag = tvFieldTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFieldTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(Layouts.item_field_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldTagBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the break can only be taken for Ids.tv_field_tag, so the message always
    // names that id.
    missingId: {
      id = Ids.tv_field_tag;
      TagMultipleChoiceWidget tvFieldTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTag == null) {
        break missingId;
      }

      return new ItemFieldTagBinding((FrameLayout) rootView, tvFieldTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
