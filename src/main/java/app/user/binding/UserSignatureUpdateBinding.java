/*
 * Ties the activity_user_signature_update layout to an EditText, four text views and the
 * LinearLayout root. inflate, inflateAndAttach and bind follow one path: inflate without
 * attaching, optionally add the root to parent, then resolve the five children by id in order.
 * bind returns the binding only when all five exist; otherwise it throws a NullPointerException
 * carrying the resource name of the first one missing.
 */
package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import userres.Layout;
import app.res8.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserSignatureUpdateBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read the user's input through getText() without casting.
   */
  public final EditText autographInput;

  public final TextView cancelButton;

  public final TextView submitButton;

  public final TextView textCountText;

  public final TextView titleText;

  /**
   * The four TextView parameters share a type, so their order must match the call in bind exactly;
   * a swap would still compile but bind the wrong views.
   */
  private UserSignatureUpdateBinding(LinearLayout rootView, EditText autographInput,
      TextView cancelButton, TextView submitButton, TextView textCountText, TextView titleText) {
    this.rootView = rootView;
    this.autographInput = autographInput;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.textCountText = textCountText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserSignatureUpdateBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static UserSignatureUpdateBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.activity_user_signature_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserSignatureUpdateBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.et_autograph;
      EditText autographInput = ViewBindings.findChildViewById(rootView, id);
      if (autographInput == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // bind only finds this view; it attaches no watcher to autographInput and does not fill in
      // the count.
      id = ViewIds.tv_text_count;
      TextView textCountText = ViewBindings.findChildViewById(rootView, id);
      if (textCountText == null) {
        break missingId;
      }

      // tv_title is also looked up by UserDetailBinding; the constant is shared, and here it must
      // resolve to a TextView.
      id = ViewIds.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new UserSignatureUpdateBinding((LinearLayout) rootView, autographInput, cancelButton,
          submitButton, textCountText, titleText);
    }
    // Example: a layout missing both tv_submit and tv_title breaks at tv_submit, so only that name
    // appears in the message, and tv_text_count and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
