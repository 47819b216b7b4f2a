/*
 * Binds the tab-and-pager screen layout activity_site_record_history to typed fields for its
 * LinearLayout root, SiteTabWidget and ViewPager. A caller inflates with or without a parent, or
 * binds an existing tree, and receives an instance only when both views are present. Otherwise
 * bind throws a NullPointerException naming the missing ID.
 */
package app.site.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.res3.Id;
import app.res3.Layout;

import com.zensavik.dia.ui.widget.tab.SiteTabWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Uses the same two IDs as BraveTixBinding but inflates activity_site_record_history. Lookups
 * search only below the root passed to bind, so each binding gets its own views.
 */
public final class BraveTixHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SiteTabWidget tabWidget;

  @NonNull
  public final ViewPager viewPager;

  private BraveTixHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SiteTabWidget tabWidget, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabWidget = tabWidget;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraveTixHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, for use as activity content; the layout's root keeps its own XML layout
    // params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BraveTixHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.activity_site_record_history, parent, false);
    // The inflater was told not to attach, so root stays the inflated view rather than parent; it
    // is added here only when the caller asks.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraveTixHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      id = Id.site_tab_widget;
      SiteTabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      id = Id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BraveTixHistoryBinding((LinearLayout) rootView, tabWidget, viewPager);
    }
    // Resolves the ID to its resource name for the message, failing with
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
