/*
 * Gives typed access to the views of the master site search activity layout: its LinearLayout root
 * and one required FrameLayout container. Callers either inflate the layout, which then runs bind,
 * or call bind on a tree they inflated themselves. bind searches below the root for the container
 * and either builds an instance holding both references or throws, naming the missing id.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res9.LayoutIds;
import app.res9.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMasterSiteSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSearchContainer;

  private ActivityMasterSiteSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSearchContainer) {
    this.rootView = rootView;
    this.flSearchContainer = flSearchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityMasterSiteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterSiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done by hand. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_master_site_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterSiteSearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.fl_search_container;
      FrameLayout flSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new ActivityMasterSiteSearchBinding((LinearLayout) rootView, flSearchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
