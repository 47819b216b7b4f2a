/*
 * Wraps item_site_record_doctor_list_header, a LinearLayout with no views bound by ID, so the
 * binding gives access only to its root.
 */
package app.site.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.Layout;

import androidx.viewbinding.ViewBinding;

public final class BraveTixDoctorListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BraveTixDoctorListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraveTixDoctorListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_site_record_doctor_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraveTixDoctorListHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; the only check is this explicit null
    // test, which throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new BraveTixDoctorListHeaderBinding((LinearLayout) rootView);
  }
}
