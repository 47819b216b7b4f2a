/*
 * Binds a rich-text basic-info row under a LinearLayout root: a copyable title widget, a value
 * text and a see-all text. inflate builds the layout against parent without attaching it, adds it
 * when attachToParent is true, and binds that new root. bind finds the three IDs in order and
 * throws a NullPointerException that names the first one missing.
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
import com.zensavik.dia.site.base.widget.SiteItemTitleWithCopyWidget;

/**
 * 带有可复制标题的富文本基本信息
 */
public final class SiteBasicInfoWithRichTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SiteItemTitleWithCopyWidget siteItemTitleWithCopy;

  @NonNull
  public final TextView tvSiteBasicInfoSeeAll;

  @NonNull
  public final TextView tvSiteBasicInfoValue;

  private SiteBasicInfoWithRichTextBinding(@NonNull LinearLayout rootView,
      @NonNull SiteItemTitleWithCopyWidget siteItemTitleWithCopy,
      @NonNull TextView tvSiteBasicInfoSeeAll, @NonNull TextView tvSiteBasicInfoValue) {
    this.rootView = rootView;
    this.siteItemTitleWithCopy = siteItemTitleWithCopy;
    this.tvSiteBasicInfoSeeAll = tvSiteBasicInfoSeeAll;
    this.tvSiteBasicInfoValue = tvSiteBasicInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteBasicInfoWithRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent here only provides layout parameters; addView below performs any attachment.
    View root = inflater.inflate(LayoutIds.item_site_basic_info_list_with_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteBasicInfoWithRichTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so the break leaves the missing view's ID for the
    // message. A layout lacking tv_site_basic_info_see_all reports that ID and skips the value
    // lookup.
    missingId: {
      id = ViewIds.site_item_title_with_copy_widget;
      SiteItemTitleWithCopyWidget siteItemTitleWithCopy = ViewBindings.findChildViewById(rootView, id);
      if (siteItemTitleWithCopy == null) {
        break missingId;
      }

      id = ViewIds.tv_site_basic_info_see_all;
      TextView tvSiteBasicInfoSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteBasicInfoSeeAll == null) {
        break missingId;
      }

      id = ViewIds.tv_site_basic_info_value;
      TextView tvSiteBasicInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteBasicInfoValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all three views are found; any other root type
      // throws a ClassCastException.
      return new SiteBasicInfoWithRichTextBinding((LinearLayout) rootView, siteItemTitleWithCopy,
          tvSiteBasicInfoSeeAll, tvSiteBasicInfoValue);
    }
    // getResourceName expands the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
