/*
 * Binds a basic-info row that has a plain title text, a phone container with its phone text, and
 * collapsible content, under a LinearLayout root. inflate builds the layout using parent only for
 * layout parameters, attaches it when attachToParent is set, and binds the inflated root, not the
 * parent. bind looks up the four IDs in order. It either returns a full binding or throws a
 * NullPointerException that names the first missing view.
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
import com.zensavik.dia.site.base.widget.ContentCollapsibleWidget;

/**
 * 标题，电话号码，无复制按钮
 */
public final class SiteBasicInfoWithPhoneNoCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentCollapsibleWidget contentCollapsible;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvSiteBasicInfoTitle;

  private SiteBasicInfoWithPhoneNoCopyBinding(@NonNull LinearLayout rootView,
      @NonNull ContentCollapsibleWidget contentCollapsible,
      @NonNull LinearLayout llPhoneContainer, @NonNull TextView tvCallPhone,
      @NonNull TextView tvSiteBasicInfoTitle) {
    this.rootView = rootView;
    this.contentCollapsible = contentCollapsible;
    this.llPhoneContainer = llPhoneContainer;
    this.tvCallPhone = tvCallPhone;
    this.tvSiteBasicInfoTitle = tvSiteBasicInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteBasicInfoWithPhoneNoCopyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means that a false flag returns a detached
    // view, which the caller must add itself.
    View root = inflater.inflate(LayoutIds.item_site_basic_info_list_with_phone_no_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteBasicInfoWithPhoneNoCopyBinding bind(@NonNull View rootView) {
    int id;
    // The block breaks at the first null lookup, with id still set to that view's ID. If
    // ll_phone_container is missing, tv_call_phone and the title are never searched.
    missingId: {
      id = ViewIds.content_collapsible;
      ContentCollapsibleWidget contentCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (contentCollapsible == null) {
        break missingId;
      }

      id = ViewIds.ll_phone_container;
      LinearLayout llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_site_basic_info_title;
      TextView tvSiteBasicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteBasicInfoTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout's root is
      // another type.
      return new SiteBasicInfoWithPhoneNoCopyBinding((LinearLayout) rootView, contentCollapsible,
          llPhoneContainer, tvCallPhone, tvSiteBasicInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
