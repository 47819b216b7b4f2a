/*
 * Binds the row layout item_site_record_profession_and_doctor: three text views for doctor name,
 * position and profession name under a LinearLayout root. inflate produces the row detached unless
 * attachToParent is true, then calls bind. bind checks tv_doctor_name, tv_position and
 * tv_profession_name in that order and either returns a complete binding or throws for the first
 * missing one.
 */
package app.site.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.Id;
import app.res3.Layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BraveTixProfessionAndDoctorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doctorNameText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView professionNameText;

  private BraveTixProfessionAndDoctorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doctorNameText, @NonNull TextView positionText,
      @NonNull TextView professionNameText) {
    this.rootView = rootView;
    this.doctorNameText = doctorNameText;
    this.positionText = positionText;
    this.professionNameText = professionNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraveTixProfessionAndDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row its layout params from that parent while leaving it detached;
    // adding it happens below only when attachToParent is true.
    View root = inflater.inflate(Layout.item_site_record_profession_and_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraveTixProfessionAndDoctorItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // If tv_position and tv_profession_name are both absent, the block breaks at the second
    // lookup, never reaches the third, and the message names tv_position.
    missingId: {
      id = Id.tv_doctor_name;
      TextView doctorNameText = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameText == null) {
        break missingId;
      }

      id = Id.tv_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = Id.tv_profession_name;
      TextView professionNameText = ViewBindings.findChildViewById(rootView, id);
      if (professionNameText == null) {
        break missingId;
      }

      // All three arguments are TextView, so swapping two would still compile but bind the wrong
      // views; the order must match the constructor's parameters.
      return new BraveTixProfessionAndDoctorItemBinding((LinearLayout) rootView, doctorNameText,
          positionText, professionNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
