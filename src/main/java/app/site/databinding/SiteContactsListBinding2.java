/*
 * Binds the contacts list layout, which holds one SiteContactsWidget under a LinearLayout root.
 * inflate builds the layout with parent for layout parameters and attaches it only when asked;
 * bind then finds the widget by ID and wraps the root.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import com.zensavik.dia.site.base.widget.contacts.SiteContactsWidget;

/**
 * 联系方式：使用 SiteContactsWidget 组件展示联系方式
 */
public final class SiteContactsListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SiteContactsWidget siteContactsWidget;

  private SiteContactsListBinding2(@NonNull LinearLayout rootView,
      @NonNull SiteContactsWidget siteContactsWidget) {
    this.rootView = rootView;
    this.siteContactsWidget = siteContactsWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteContactsListBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView separately keeps bind working on the inflated root
    // rather than on parent.
    View root = inflater.inflate(LayoutIds.item_site_contacts_list_v3760, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteContactsListBinding2 bind(@NonNull View rootView) {
    // If the widget is missing, binding ends with a NullPointerException whose message carries the
    // resource name of site_contacts_widget.
    SiteContactsWidget siteContactsWidget = ViewBindings.findChildViewById(rootView, ViewIds.site_contacts_widget);
    if (siteContactsWidget == null) {
      String missingId =
          rootView.getResources().getResourceName(ViewIds.site_contacts_widget);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after the widget is found.
    return new SiteContactsListBinding2((LinearLayout) rootView, siteContactsWidget);
  }
}
