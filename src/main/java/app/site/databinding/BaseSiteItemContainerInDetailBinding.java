/*
 * Binds the four child views of the detail-page container layout. inflate merges the layout's
 * views into the given parent, and bind then finds the linear container and three text views by ID
 * under that parent, in a fixed order. Since the parent is passed as the root, getRoot returns the
 * caller's ViewGroup, and every lookup runs over all of its children, including any it held before
 * inflation. Binding fails with a NullPointerException that names the first ID not found.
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
 * 详情中使用的基础容器布局
 */
public final class BaseSiteItemContainerInDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSiteItemContainer;

  @NonNull
  public final TextView tvSiteAllInfo;

  @NonNull
  public final TextView tvSiteInfoEmpty;

  @NonNull
  public final TextView tvSiteItemTitle;

  private BaseSiteItemContainerInDetailBinding(@NonNull View rootView,
      @NonNull LinearLayout llSiteItemContainer, @NonNull TextView tvSiteAllInfo,
      @NonNull TextView tvSiteInfoEmpty, @NonNull TextView tvSiteItemTitle) {
    this.rootView = rootView;
    this.llSiteItemContainer = llSiteItemContainer;
    this.tvSiteAllInfo = tvSiteAllInfo;
    this.tvSiteInfoEmpty = tvSiteInfoEmpty;
    this.tvSiteItemTitle = tvSiteItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSiteItemContainerInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs first because the views are inflated into parent and then looked up there.
    // Without a parent, nothing would be attached to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.widget_base_site_item_container_in_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseSiteItemContainerInDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it. Lookups stop at the
    // first miss: with no tv_site_all_info, the empty-info and title views are never searched.
    missingId: {
      id = ViewIds.ll_site_item_container;
      LinearLayout llSiteItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSiteItemContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_site_all_info;
      TextView tvSiteAllInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAllInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_site_info_empty;
      TextView tvSiteInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfoEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_site_item_title;
      TextView tvSiteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteItemTitle == null) {
        break missingId;
      }

      return new BaseSiteItemContainerInDetailBinding(rootView, llSiteItemContainer, tvSiteAllInfo,
          tvSiteInfoEmpty, tvSiteItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
