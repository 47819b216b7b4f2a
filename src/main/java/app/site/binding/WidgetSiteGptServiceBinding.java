/*
 * Binds the site GPT-service widget by inflating its layout into a parent the caller provides and
 * then binding that parent, which becomes getRoot. The icon and three text views are resolved
 * beneath it in order. The first missing one produces a NullPointerException with its resource
 * name.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res9.LayoutIds;
import app.res9.ViewIds;

public final class WidgetSiteGptServiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSiteGptIcon;

  @NonNull
  public final TextView tvSiteGptDesc;

  @NonNull
  public final TextView tvSiteGptTag;

  @NonNull
  public final TextView tvSiteGptTitle;

  private WidgetSiteGptServiceBinding(@NonNull View rootView, @NonNull ImageView ivSiteGptIcon,
      @NonNull TextView tvSiteGptDesc, @NonNull TextView tvSiteGptTag,
      @NonNull TextView tvSiteGptTitle) {
    this.rootView = rootView;
    this.ivSiteGptIcon = ivSiteGptIcon;
    this.tvSiteGptDesc = tvSiteGptDesc;
    this.tvSiteGptTag = tvSiteGptTag;
    this.tvSiteGptTitle = tvSiteGptTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSiteGptServiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating, because without a parent there would be no container to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so the widget's children are added to it directly.
    inflater.inflate(LayoutIds.widget_site_gpt_service, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSiteGptServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. If tv_site_gpt_tag is absent, the third check breaks
    // out and tv_site_gpt_title is never checked.
    missingId: {
      id = ViewIds.iv_site_gpt_icon;
      ImageView ivSiteGptIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteGptIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_site_gpt_desc;
      TextView tvSiteGptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteGptDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_site_gpt_tag;
      TextView tvSiteGptTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteGptTag == null) {
        break missingId;
      }

      id = ViewIds.tv_site_gpt_title;
      TextView tvSiteGptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteGptTitle == null) {
        break missingId;
      }

      // No cast is applied, so any View serves as the root here.
      return new WidgetSiteGptServiceBinding(rootView, ivSiteGptIcon, tvSiteGptDesc, tvSiteGptTag,
          tvSiteGptTitle);
    }
    // Resolves the failing ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
