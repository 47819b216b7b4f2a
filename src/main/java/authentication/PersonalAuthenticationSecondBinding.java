/*
 * Binds the second personal authentication screen layout to eight typed child views under a
 * LinearLayout root. The one-argument inflate passes a null parent and no attach to the
 * three-argument form. That form inflates the hierarchy unattached, adds it to the parent on
 * request and hands it to bind. bind resolves the children by id in a fixed order and either
 * returns a binding holding all eight or throws naming the first missing id.
 */
package authentication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources10.Ids;
import app.resources10.Layouts;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PersonalAuthenticationSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton ibPersonalReturn;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEnlarge;

  @NonNull
  public final ImageView ivUserAuthenticationImage;

  @NonNull
  public final TextView tvAddImageDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPersonalTitle;

  private PersonalAuthenticationSecondBinding(@NonNull LinearLayout root, @NonNull Button btnSubmit,
      @NonNull ImageButton ibPersonalReturn, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEnlarge, @NonNull ImageView ivUserAuthenticationImage,
      @NonNull TextView tvAddImageDesc, @NonNull TextView tvDesc, @NonNull TextView tvPersonalTitle) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.ibPersonalReturn = ibPersonalReturn;
    this.ivDelete = ivDelete;
    this.ivEnlarge = ivEnlarge;
    this.ivUserAuthenticationImage = ivUserAuthenticationImage;
    this.tvAddImageDesc = tvAddImageDesc;
    this.tvDesc = tvDesc;
    this.tvPersonalTitle = tvPersonalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonalAuthenticationSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalAuthenticationSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(Layouts.activity_personal_authentication_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalAuthenticationSecondBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookup order runs submit button, return button, delete, enlarge, user image, add-image text,
    // description text, title; id is reassigned before each step so a break leaves it naming the
    // failed child.
    missingId: {
      id = Ids.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = Ids.ib_personal_return;
      ImageButton ibPersonalReturn = ViewBindings.findChildViewById(rootView, id);
      if (ibPersonalReturn == null) {
        break missingId;
      }

      id = Ids.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = Ids.tv_add_image_desc;
      TextView tvAddImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageDesc == null) {
        break missingId;
      }

      id = Ids.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = Ids.tv_personal_title;
      TextView tvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast rather than looked up, so a
      // root that is not a LinearLayout fails here with ClassCastException.
      return new PersonalAuthenticationSecondBinding((LinearLayout) rootView, btnSubmit,
          ibPersonalReturn, ivDelete, ivEnlarge, ivUserAuthenticationImage, tvAddImageDesc, tvDesc,
          tvPersonalTitle);
    }
    // For example, if only tv_desc is absent, the first six lookups pass, id ends as Ids.tv_desc,
    // and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
