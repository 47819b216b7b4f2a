/*
 * Binds the single phone text view of the call-phone layout, whose root is a LinearLayout. inflate
 * uses parent for layout parameters and adds the view only when attachToParent is true; bind then
 * checks for tv_call_phone and casts the root.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

/**
 * 拨打电话
 */
public final class SiteCallPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallPhone;

  private SiteCallPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCallPhone) {
    this.rootView = rootView;
    this.tvCallPhone = tvCallPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_site_call_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteCallPhoneBinding bind(@NonNull View rootView) {
    // With only one view to find, the lookup is checked directly rather than through a labeled
    // block. A miss throws a NullPointerException that names the ID.
    TextView tvCallPhone = ViewBindings.findChildViewById(rootView, ViewIds.tv_call_phone);
    if (tvCallPhone == null) {
      String missingId =
          rootView.getResources().getResourceName(ViewIds.tv_call_phone);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout.
    return new SiteCallPhoneBinding((LinearLayout) rootView, tvCallPhone);
  }
}
