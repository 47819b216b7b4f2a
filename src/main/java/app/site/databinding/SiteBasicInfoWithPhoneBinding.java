/*
 * Binds the basic-info row with a copyable title, collapsible content, phone text and a divider
 * line; its root must be a LinearLayout. inflate creates the layout against parent without
 * attaching it, adds it only when attachToParent is true, and passes the new root to bind. bind
 * finds the four children by ID in order and then casts the root. A missing child raises a
 * NullPointerException that names its ID, and a root of another type raises a ClassCastException.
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
import com.zensavik.dia.site.base.widget.SiteItemTitleWithCopyWidget;

/**
 * 带有电话的基本信息（布局中有 可复制标题，电话，横线）
 */
public final class SiteBasicInfoWithPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentCollapsibleWidget contentCollapsible;

  @NonNull
  public final SiteItemTitleWithCopyWidget siteItemTitleWithCopy;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final View viewLine;

  private SiteBasicInfoWithPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ContentCollapsibleWidget contentCollapsible,
      @NonNull SiteItemTitleWithCopyWidget siteItemTitleWithCopy, @NonNull TextView tvCallPhone,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentCollapsible = contentCollapsible;
    this.siteItemTitleWithCopy = siteItemTitleWithCopy;
    this.tvCallPhone = tvCallPhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteBasicInfoWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. Attachment is then decided by the flag alone, and bind works on the inflated root
    // rather than on parent.
    View root = inflater.inflate(LayoutIds.item_site_basic_info_list_with_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteBasicInfoWithPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so breaking out reports the first absent view. If
    // only view_line is missing, the other three are found and the message names view_line.
    missingId: {
      id = ViewIds.content_collapsible;
      ContentCollapsibleWidget contentCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (contentCollapsible == null) {
        break missingId;
      }

      id = ViewIds.site_item_title_with_copy_widget;
      SiteItemTitleWithCopyWidget siteItemTitleWithCopy = ViewBindings.findChildViewById(rootView, id);
      if (siteItemTitleWithCopy == null) {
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

      // The cast comes after every lookup, so a wrong root type is reported only when all the
      // children exist.
      return new SiteBasicInfoWithPhoneBinding((LinearLayout) rootView, contentCollapsible,
          siteItemTitleWithCopy, tvCallPhone, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
