/*
 * Binds the fragment_home_master_site_container layout, whose FrameLayout root must contain a
 * FrameLayout with id fl_show_master_site_or_search, exposed as masterSiteOrSearchLayout. inflate
 * builds the tree and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

public final class FragmentHomeMasterSiteContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout masterSiteOrSearchLayout;

  private FragmentHomeMasterSiteContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout masterSiteOrSearchLayout) {
    this.rootView = rootView;
    this.masterSiteOrSearchLayout = masterSiteOrSearchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMasterSiteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent's layout params apply; addView follows only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(CalendarResourceLayouts.fragment_home_master_site_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMasterSiteContainerBinding bind(@NonNull View rootView) {
    int id = ViewIds.fl_show_master_site_or_search;
    FrameLayout masterSiteOrSearchLayout = ViewBindings.findChildViewById(rootView, id);
    // With a single required view there is no labelled block; a missing child is reported at once
    // by its resource name.
    if (masterSiteOrSearchLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
    return new FragmentHomeMasterSiteContainerBinding((FrameLayout) rootView, masterSiteOrSearchLayout);
  }
}
