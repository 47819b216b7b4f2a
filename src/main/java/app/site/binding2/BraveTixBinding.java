/*
 * Binds activity_site_record, whose LinearLayout root holds a SiteTabWidget and a ViewPager. The
 * one-argument inflate suits an activity that sets the root as its content, since it inflates with
 * no parent. The three-argument inflate and bind follow the same path as the other bindings here,
 * with bind checking both IDs before construction.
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

public final class BraveTixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SiteTabWidget tabWidget;

  @NonNull
  public final ViewPager viewPager;

  private BraveTixBinding(@NonNull LinearLayout rootView, @NonNull SiteTabWidget tabWidget,
      @NonNull ViewPager viewPager) {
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
  public static BraveTixBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to apply, so the root keeps the ones
    // from its own XML; attachToParent false avoids calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BraveTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.activity_site_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraveTixBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      id = Id.site_tab_widget;
      SiteTabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      // Set before the lookup so that, if the pager is missing, the thrown message names
      // view_pager rather than the tab widget's ID.
      id = Id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BraveTixBinding((LinearLayout) rootView, tabWidget, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
