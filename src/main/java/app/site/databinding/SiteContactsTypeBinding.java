/*
 * Binds a contact-type tab: a tab name text and a tab view under a FrameLayout root. inflate
 * creates the layout using parent for layout parameters, adds it only when attachToParent is true,
 * and binds the new root. bind finds tv_tab_name and then view_tab, and throws a
 * NullPointerException that names the first missing ID.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

/**
 * 联系人类型 tab 布局
 */
public final class SiteContactsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View viewTab;

  private SiteContactsTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTabName,
      @NonNull View viewTab) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteContactsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_site_contacts_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteContactsTypeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, so the break leaves it for the message. A missing tab name
    // stops binding before view_tab is looked up.
    missingId: {
      id = ViewIds.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = ViewIds.view_tab;
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new SiteContactsTypeBinding((FrameLayout) rootView, tvTabName, viewTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
