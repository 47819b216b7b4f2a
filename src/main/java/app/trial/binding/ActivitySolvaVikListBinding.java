/*
 * Binds the views of LayoutRes.activity_site_trial_list into typed final fields: a LinearLayout
 * root holding a search widget, a tab widget and a ViewPager. Both inflate and inflateAttached end
 * in bind, and a caller that already holds an inflated root can call bind directly. bind checks
 * each required child in a fixed order and fails fast with the resource name of the first one that
 * is absent. A binding that is returned therefore never holds a null view.
 */
package app.trial.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res2.IdRes;
import app.res2.LayoutRes;

import com.zensavik.dia.site.base.widget.SiteSearchCommonWidget;
import com.zensavik.dia.ui.widget.tab.SiteTabWidget;

public final class ActivitySolvaVikListBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final SiteSearchCommonWidget siteSearchCommonWidget;

  public final SiteTabWidget tabWidget;

  public final ViewPager vpTrial;

  private ActivitySolvaVikListBinding(LinearLayout rootView,
      SiteSearchCommonWidget siteSearchCommonWidget, SiteTabWidget tabWidget, ViewPager vpTrial) {
    this.rootView = rootView;
    this.siteSearchCommonWidget = siteSearchCommonWidget;
    this.tabWidget = tabWidget;
    this.vpTrial = vpTrial;
  }

  /**
   * Each step stores the ID in id before its lookup, so a null result leaves id naming that view
   * when the break runs. For example, if tab_widget is absent, the message names tab_widget and
   * vp_trial is never searched.
   */
  public static ActivitySolvaVikListBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.site_search_common_widget;
      SiteSearchCommonWidget siteSearchCommonWidget = ViewBindings.findChildViewById(rootView, id);
      if (siteSearchCommonWidget == null) {
        break missingId;
      }

      id = IdRes.tab_widget;
      SiteTabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      id = IdRes.vp_trial;
      ViewPager vpTrial = ViewBindings.findChildViewById(rootView, id);
      if (vpTrial == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view exception, if the view
      // passed in is not a LinearLayout.
      return new ActivitySolvaVikListBinding((LinearLayout) rootView, siteSearchCommonWidget,
          tabWidget, vpTrial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySolvaVikListBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, and the root is added afterwards, so the returned
   * binding wraps the inflated layout and not parent.
   */
  public static ActivitySolvaVikListBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_site_trial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
