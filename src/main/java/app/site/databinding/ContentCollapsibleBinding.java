/*
 * Binds the two text views of a collapsible content layout. inflate places the layout's views
 * directly into the given parent, and bind looks both up by ID under that parent, which is also
 * the root returned by getRoot. If either view is missing, binding ends with a
 * NullPointerException that names its resource.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

/**
 * 可折叠的文本内容
 */
public final class ContentCollapsibleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSiteContent;

  @NonNull
  public final TextView tvSiteContentCollapsible;

  private ContentCollapsibleBinding(@NonNull View rootView, @NonNull TextView tvSiteContent,
      @NonNull TextView tvSiteContentCollapsible) {
    this.rootView = rootView;
    this.tvSiteContent = tvSiteContent;
    this.tvSiteContentCollapsible = tvSiteContentCollapsible;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCollapsibleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since inflation attaches into it and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.widget_content_collapsible, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentCollapsibleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the ID of the view being looked up in id, so one exit path can
    // report whichever view was absent. tv_site_content is checked first.
    missingId: {
      id = ViewIds.tv_site_content;
      TextView tvSiteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteContent == null) {
        break missingId;
      }

      id = ViewIds.tv_site_content_collapsible;
      TextView tvSiteContentCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteContentCollapsible == null) {
        break missingId;
      }

      return new ContentCollapsibleBinding(rootView, tvSiteContent, tvSiteContentCollapsible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
