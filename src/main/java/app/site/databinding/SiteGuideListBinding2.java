/*
 * Binds a guide list row's title and time text views under a LinearLayout root. inflate builds the
 * layout with parent for layout parameters, adds it to parent only when attachToParent is true,
 * and passes the inflated root to bind. bind looks up the time view, then the title. It either
 * returns a binding with both or throws a NullPointerException that names the first missing ID.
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

public final class SiteGuideListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSiteGuideTime;

  @NonNull
  public final TextView tvSiteGuideTitle;

  private SiteGuideListBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvSiteGuideTime,
      @NonNull TextView tvSiteGuideTitle) {
    this.rootView = rootView;
    this.tvSiteGuideTime = tvSiteGuideTime;
    this.tvSiteGuideTitle = tvSiteGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteGuideListBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a false flag hands back a view that the caller must add
    // itself.
    View root = inflater.inflate(LayoutIds.item_site_guide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteGuideListBinding2 bind(@NonNull View rootView) {
    int id;
    // The break keeps the failing ID in id. If tv_site_guide_time is absent, the title is never
    // searched and the message names the time view.
    missingId: {
      id = ViewIds.tv_site_guide_time;
      TextView tvSiteGuideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteGuideTime == null) {
        break missingId;
      }

      id = ViewIds.tv_site_guide_title;
      TextView tvSiteGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteGuideTitle == null) {
        break missingId;
      }

      return new SiteGuideListBinding2((LinearLayout) rootView, tvSiteGuideTime, tvSiteGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
