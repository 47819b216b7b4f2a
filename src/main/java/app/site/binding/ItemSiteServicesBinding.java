/*
 * Binds one site-service item: a ConstraintLayout root holding a service icon, a name text and a
 * tips text. inflate creates the view and passes its root to bind. bind checks the three children
 * in order and either builds the binding or throws a NullPointerException naming the first missing
 * ID.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res9.LayoutIds;
import app.res9.ViewIds;

public final class ItemSiteServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceTips;

  private ItemSiteServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivServiceIcon, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceTips) {
    this.rootView = rootView;
    this.ivServiceIcon = ivServiceIcon;
    this.tvServiceName = tvServiceName;
    this.tvServiceTips = tvServiceTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies only layout params; the add below happens only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_site_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteServicesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If tv_service_name is absent, the second check breaks out and
    // skips tv_service_tips, and the exception reports tv_service_name.
    missingId: {
      id = ViewIds.iv_service_icon;
      ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = ViewIds.tv_service_tips;
      TextView tvServiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ItemSiteServicesBinding((ConstraintLayout) rootView, ivServiceIcon, tvServiceName,
          tvServiceTips);
    }
    // getResourceName gives the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
