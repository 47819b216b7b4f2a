/*
 * Gives typed access to the site home activity layout: a FrameLayout root and one required
 * FrameLayout container found below it. inflate builds the tree and hands it to bind. bind looks
 * up the container and returns an instance holding both references, or throws an exception naming
 * the id it could not find.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res9.LayoutIds;
import app.res9.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySiteHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSiteHomeContainer;

  private ActivitySiteHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSiteHomeContainer) {
    this.rootView = rootView;
    this.flSiteHomeContainer = flSiteHomeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has default layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivitySiteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand lets the parent supply layout params without
    // attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.activity_site_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.fl_site_home_container;
      FrameLayout flSiteHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSiteHomeContainer == null) {
        break missingId;
      }

      // The root is cast, not searched, so a tree whose top view is not a FrameLayout fails with
      // ClassCastException.
      return new ActivitySiteHomeBinding((FrameLayout) rootView, flSiteHomeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
