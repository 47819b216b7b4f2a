/*
 * Ties the dialog_fragment_upload_pic layout to typed references for its three text views.
 * inflateAndAttach inflates the layout, optionally adds it to parent and passes the root to bind.
 * bind can also be called alone on a view tree inflated elsewhere, as long as all three ids are
 * present under it.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import userres.Layout;
import app.res8.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickPicDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cancelText;

  public final TextView albumText;

  public final TextView cameraText;

  private PickPicDialogBinding(LinearLayout rootView, TextView cancelText, TextView albumText,
      TextView cameraText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.albumText = albumText;
    this.cameraText = cameraText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PickPicDialogBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout.dialog_fragment_upload_pic, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PickPicDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.tv_take_pic_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Lookups run in field order. If tv_take_pic_cancel is found but tv_take_pic_from_album is
      // not, id still holds the album id at the break, so the exception names that view and the
      // camera view is never looked up.
      id = ViewIds.tv_take_pic_from_album;
      TextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = ViewIds.tv_take_pic_from_camera;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      return new PickPicDialogBinding((LinearLayout) rootView, cancelText, albumText, cameraText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // for an id unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
