/*
 * Binds the site basic-info widget, whose layout is inflated straight into a parent the caller
 * supplies rather than into a root of its own. inflate adds the layout's children to parent and
 * then binds parent itself. So getRoot returns that parent, and the five required children are
 * found beneath it. bind throws a NullPointerException naming the first child ID it cannot find.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zensavik.dia.site.base.widget.SiteAddressLocationPhoneWidget;

import app.res9.LayoutIds;
import app.res9.ViewIds;

public final class WidgetSiteBasicInfoBinding implements ViewBinding {
  /**
   * Typed as plain View, and bind applies no cast, since the root is whatever container the caller
   * provided.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexBoxLayoutSiteTag;

  @NonNull
  public final FrameLayout flSiteFollow;

  @NonNull
  public final SiteAddressLocationPhoneWidget siteAddressLocationPhone;

  @NonNull
  public final TextView tvSiteFollow;

  @NonNull
  public final TextView tvSiteName;

  private WidgetSiteBasicInfoBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexBoxLayoutSiteTag, @NonNull FrameLayout flSiteFollow,
      @NonNull SiteAddressLocationPhoneWidget siteAddressLocationPhone,
      @NonNull TextView tvSiteFollow, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.flexBoxLayoutSiteTag = flexBoxLayoutSiteTag;
    this.flSiteFollow = flSiteFollow;
    this.siteAddressLocationPhone = siteAddressLocationPhone;
    this.tvSiteFollow = tvSiteFollow;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSiteBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message parent, before the inflater is handed a null
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become children of parent and
    // no separate root is left for binding.
    inflater.inflate(LayoutIds.widget_site_basic_info, parent);
    // Binds parent rather than the inflate result, since the inflated children now sit directly
    // under it.
    return bind(parent);
  }

  @NonNull
  public static WidgetSiteBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order and each sets id first. A missing
    // site_address_location_phone, the third, ends the search and is the ID reported.
    missingId: {
      id = ViewIds.fl_flex_box_layout_site_tag;
      FlexboxLayout flexBoxLayoutSiteTag = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayoutSiteTag == null) {
        break missingId;
      }

      id = ViewIds.fl_site_follow;
      FrameLayout flSiteFollow = ViewBindings.findChildViewById(rootView, id);
      if (flSiteFollow == null) {
        break missingId;
      }

      id = ViewIds.site_address_location_phone;
      SiteAddressLocationPhoneWidget siteAddressLocationPhone =
          ViewBindings.findChildViewById(rootView, id);
      if (siteAddressLocationPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_site_follow;
      TextView tvSiteFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteFollow == null) {
        break missingId;
      }

      id = ViewIds.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      return new WidgetSiteBasicInfoBinding(rootView, flexBoxLayoutSiteTag, flSiteFollow,
          siteAddressLocationPhone, tvSiteFollow, tvSiteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
