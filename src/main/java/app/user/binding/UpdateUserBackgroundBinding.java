/*
 * Ties the activity_update_user_background layout, whose root is a ConstraintLayout, to a
 * PhotoView and two text views. inflate is the entry point that takes no parent and delegates to
 * inflateAndAttach, which inflates, optionally attaches and then calls bind. bind fetches each
 * child by id and throws with the resource name of the first one missing.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import userres.Layout;
import app.res8.ViewIds;
import com.github.chrisbanes.photoview.PhotoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateUserBackgroundBinding implements ViewBinding {
  /**
   * getRoot narrows the return type to ConstraintLayout, and bind casts to that type, so the
   * layout's root must be one.
   */
  private final ConstraintLayout rootView;

  /**
   * PhotoView comes from the PhotoView library and is an ImageView subclass that adds zoom and pan
   * gestures.
   */
  public final PhotoView userBackgroundImage;

  public final TextView cancelChangeButton;

  public final TextView changeButton;

  private UpdateUserBackgroundBinding(ConstraintLayout rootView, PhotoView userBackgroundImage,
      TextView cancelChangeButton, TextView changeButton) {
    this.rootView = rootView;
    this.userBackgroundImage = userBackgroundImage;
    this.cancelChangeButton = cancelChangeButton;
    this.changeButton = changeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UpdateUserBackgroundBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflateAndAttach(inflater, null, false);
  }

  public static UpdateUserBackgroundBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.activity_update_user_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only once root is already attached to
    // parent.
    return bind(root);
  }

  public static UpdateUserBackgroundBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_user_background;
      PhotoView userBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (userBackgroundImage == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_change_user_background;
      TextView cancelChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelChangeButton == null) {
        break missingId;
      }

      id = ViewIds.tv_change_user_background;
      TextView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      return new UpdateUserBackgroundBinding((ConstraintLayout) rootView, userBackgroundImage,
          cancelChangeButton, changeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
