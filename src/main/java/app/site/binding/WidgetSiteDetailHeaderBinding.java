/*
 * Binds the site-detail header widget, whose layout is inflated directly into the caller's parent.
 * The binding's root is that parent, and its three image buttons are looked up beneath it. bind
 * throws a NullPointerException naming the first button ID it cannot find.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res9.LayoutIds;
import app.res9.ViewIds;

public final class WidgetSiteDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibFeedback;

  @NonNull
  public final ImageButton ibReturn;

  @NonNull
  public final ImageButton ibShare;

  private WidgetSiteDetailHeaderBinding(@NonNull View rootView, @NonNull ImageButton ibFeedback,
      @NonNull ImageButton ibReturn, @NonNull ImageButton ibShare) {
    this.rootView = rootView;
    this.ibFeedback = ibFeedback;
    this.ibReturn = ibReturn;
    this.ibShare = ibShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSiteDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since this layout has no root of its own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.widget_site_detail_header, parent);
    // parent is bound, not a new view, because the inflate call above attached the header's
    // children to it.
    return bind(parent);
  }

  @NonNull
  public static WidgetSiteDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if ib_return is missing the search stops at the second
    // check and the message names ib_return.
    missingId: {
      id = ViewIds.ib_feedback;
      ImageButton ibFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ibFeedback == null) {
        break missingId;
      }

      id = ViewIds.ib_return;
      ImageButton ibReturn = ViewBindings.findChildViewById(rootView, id);
      if (ibReturn == null) {
        break missingId;
      }

      id = ViewIds.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      return new WidgetSiteDetailHeaderBinding(rootView, ibFeedback, ibReturn, ibShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
