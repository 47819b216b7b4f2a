/*
 * Binds four child views of a layout that is inflated straight into a caller-supplied parent,
 * which then serves as the root. inflate adds the layout's content to the parent and calls bind on
 * that parent. bind finds the image, the list and the two text views, or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ThankYouNoteBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind receives; no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ThankYouNoteBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull RecyclerView list, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, since the content is always attached
   * to the given parent.
   */
  @NonNull
  public static ThankYouNoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here,
    // before inflation starts, with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because the root argument
    // is not null.
    inflater.inflate(LayoutIds.widget_find_job_thank_you_note, parent);
    // Binding the parent rather than the view inflate returns makes getRoot return the parent
    // itself.
    return bind(parent);
  }

  @NonNull
  public static ThankYouNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = ViewIds.iv_1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.tv_text_1;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.tv_text_2;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is stored uncast, so any View type is accepted.
      return new ThankYouNoteBinding(rootView, icon, list, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
