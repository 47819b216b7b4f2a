/*
 * Binds the address layout's collapsible content widget, its address-and-phone row and that row's
 * two text views. inflate merges the layout into the caller's parent and hands the parent to bind,
 * so the parent is the root and the lookups cover everything under it. bind searches the four IDs
 * in a fixed order and creates the binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing resource.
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
import com.zensavik.dia.site.base.widget.ContentCollapsibleWidget;

/**
 * 地址布局：可折叠内容，地址和电话
 */
public final class SiteAddressLocationPhoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContentCollapsibleWidget contentCollapsibleWidget;

  @NonNull
  public final LinearLayout llSiteAddressPhone;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSitePhone;

  private SiteAddressLocationPhoneBinding(@NonNull View rootView,
      @NonNull ContentCollapsibleWidget contentCollapsibleWidget,
      @NonNull LinearLayout llSiteAddressPhone, @NonNull TextView tvSiteAddress,
      @NonNull TextView tvSitePhone) {
    this.rootView = rootView;
    this.contentCollapsibleWidget = contentCollapsibleWidget;
    this.llSiteAddressPhone = llSiteAddressPhone;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSitePhone = tvSitePhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteAddressLocationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the merge path: the layout's views go into parent, and without it bind(parent) would
    // have no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.widget_site_adderss_location_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static SiteAddressLocationPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the break leaves the failing ID behind. For example, if
    // the widget and row are found but tv_site_address is not, the message names tv_site_address
    // and tv_site_phone is never searched.
    missingId: {
      id = ViewIds.content_collapsible_widget;
      ContentCollapsibleWidget contentCollapsibleWidget = ViewBindings.findChildViewById(rootView, id);
      if (contentCollapsibleWidget == null) {
        break missingId;
      }

      id = ViewIds.ll_site_address_phone;
      LinearLayout llSiteAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (llSiteAddressPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_site_address;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_site_phone;
      TextView tvSitePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSitePhone == null) {
        break missingId;
      }

      return new SiteAddressLocationPhoneBinding(rootView, contentCollapsibleWidget,
          llSiteAddressPhone, tvSiteAddress, tvSitePhone);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
