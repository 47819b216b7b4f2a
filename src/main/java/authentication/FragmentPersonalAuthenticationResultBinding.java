/*
 * Binds the personal authentication result layout, whose root is a LinearLayout, to five typed
 * child views. inflate creates the hierarchy unattached, optionally adds it to the parent, and
 * delegates to bind. bind resolves each child by id in a fixed order and throws with the resource
 * name of the first one it cannot find.
 */
package authentication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources10.Ids;
import app.resources10.Layouts;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentPersonalAuthenticationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivEnlarge;

  @NonNull
  public final ImageView ivUserAuthenticationImage;

  @NonNull
  public final TextView tvAuthenticationState;

  @NonNull
  public final TextView tvRemark;

  private FragmentPersonalAuthenticationResultBinding(@NonNull LinearLayout root,
      @NonNull Button btnSubmit, @NonNull ImageView ivEnlarge,
      @NonNull ImageView ivUserAuthenticationImage, @NonNull TextView tvAuthenticationState,
      @NonNull TextView tvRemark) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.ivEnlarge = ivEnlarge;
    this.ivUserAuthenticationImage = ivUserAuthenticationImage;
    this.tvAuthenticationState = tvAuthenticationState;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPersonalAuthenticationResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; parent only provides layout params, and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(Layouts.fragment_personal_authentication_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalAuthenticationResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookup order is submit button, enlarge image, user image, state text, remark text; when
    // several are missing, only the earliest in this order is reported.
    missingId: {
      id = Ids.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = Ids.iv_enlarge;
      ImageView ivEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlarge == null) {
        break missingId;
      }

      id = Ids.iv_user_authentication_image;
      ImageView ivUserAuthenticationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAuthenticationImage == null) {
        break missingId;
      }

      id = Ids.tv_authentication_state;
      TextView tvAuthenticationState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationState == null) {
        break missingId;
      }

      id = Ids.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException after all lookups succeed.
      return new FragmentPersonalAuthenticationResultBinding((LinearLayout) rootView, btnSubmit,
          ivEnlarge, ivUserAuthenticationImage, tvAuthenticationState, tvRemark);
    }
    // getResourceName turns the numeric id left over from the failed step into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
