/*
 * Binds the personal authentication screen layout: a LinearLayout root holding a FrameLayout
 * container, a return ImageButton and a title TextView. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates unattached and passes the result to bind.
 * bind looks up the three children by id and throws naming the first missing one.
 */
package authentication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources10.Ids;
import app.resources10.Layouts;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PersonalAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flPersonalAuthentication;

  @NonNull
  public final ImageButton ibPersonalReturn;

  @NonNull
  public final TextView tvPersonalTitle;

  private PersonalAuthenticationBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flPersonalAuthentication, @NonNull ImageButton ibPersonalReturn,
      @NonNull TextView tvPersonalTitle) {
    this.root = root;
    this.flPersonalAuthentication = flPersonalAuthentication;
    this.ibPersonalReturn = ibPersonalReturn;
    this.tvPersonalTitle = tvPersonalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(Layouts.activity_personal_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalAuthenticationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out with id set to the id just searched; only when all three are
    // found is the binding built.
    missingId: {
      id = Ids.fl_personal_authentication;
      FrameLayout flPersonalAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (flPersonalAuthentication == null) {
        break missingId;
      }

      id = Ids.ib_personal_return;
      ImageButton ibPersonalReturn = ViewBindings.findChildViewById(rootView, id);
      if (ibPersonalReturn == null) {
        break missingId;
      }

      id = Ids.tv_personal_title;
      TextView tvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayout root throws ClassCastException
      // here.
      return new PersonalAuthenticationBinding((LinearLayout) rootView, flPersonalAuthentication,
          ibPersonalReturn, tvPersonalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
