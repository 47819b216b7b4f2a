/*
 * Binds the three child views of a site item container layout to typed fields. inflate adds the
 * layout's views straight into the given parent, and bind then looks each view up by ID under that
 * parent. Because the parent is the root, getRoot returns the caller's ViewGroup and not a new
 * view. If a view is missing, binding stops with a NullPointerException that names its resource.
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
import com.zensavik.dia.site.base.widget.SiteItemTitleWidget;

public final class BaseSiteItemContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSiteItemContainer;

  @NonNull
  public final SiteItemTitleWidget siteItemTitle;

  @NonNull
  public final TextView tvSiteInfoEmpty;

  private BaseSiteItemContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout llSiteItemContainer, @NonNull SiteItemTitleWidget siteItemTitle,
      @NonNull TextView tvSiteInfoEmpty) {
    this.rootView = rootView;
    this.llSiteItemContainer = llSiteItemContainer;
    this.siteItemTitle = siteItemTitle;
    this.tvSiteInfoEmpty = tvSiteInfoEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSiteItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches only when it is given a root, and bind then searches that
    // same parent. A null parent is therefore rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.widget_base_site_item_container, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseSiteItemContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id at the first view
    // not found. For example, if the container and title exist but the empty-text view does not,
    // the message names tv_site_info_empty.
    missingId: {
      id = ViewIds.ll_site_item_container;
      LinearLayout llSiteItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSiteItemContainer == null) {
        break missingId;
      }

      id = ViewIds.site_item_title;
      SiteItemTitleWidget siteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteItemTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_site_info_empty;
      TextView tvSiteInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfoEmpty == null) {
        break missingId;
      }

      return new BaseSiteItemContainerBinding(rootView, llSiteItemContainer, siteItemTitle,
          tvSiteInfoEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
