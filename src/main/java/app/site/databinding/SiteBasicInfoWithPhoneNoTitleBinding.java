/*
 * Binds a basic-info row with collapsible content, a phone container and its phone text, and a
 * divider line, but no title view; the root is a LinearLayout. inflate creates the layout using
 * parent for layout parameters only and adds it on request, then bind resolves the four children
 * by ID in a fixed order. Binding either yields all four fields non-null or throws a
 * NullPointerException that names the first missing ID.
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
 * 有电话，有横线，没有标题
 */
public final class SiteBasicInfoWithPhoneNoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentCollapsibleWidget contentCollapsible;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final View viewLine;

  private SiteBasicInfoWithPhoneNoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ContentCollapsibleWidget contentCollapsible,
      @NonNull LinearLayout llPhoneContainer, @NonNull TextView tvCallPhone,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentCollapsible = contentCollapsible;
    this.llPhoneContainer = llPhoneContainer;
    this.tvCallPhone = tvCallPhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteBasicInfoWithPhoneNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The flag decides attachment through addView, so bind always works on the freshly inflated
    // root.
    View root = inflater.inflate(LayoutIds.item_site_basic_info_list_with_phone_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteBasicInfoWithPhoneNoTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that the shared error path below can name the view
    // that was not found. For example, it names view_line when the first three views are present.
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

      id = ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed.
      return new SiteBasicInfoWithPhoneNoTitleBinding((LinearLayout) rootView, contentCollapsible,
          llPhoneContainer, tvCallPhone, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
