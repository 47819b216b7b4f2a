/*
 * Binds a rich-text basic-info row rooted in a LinearLayout: a plain title text, a value text and
 * a see-all text. inflate creates the layout using parent for layout parameters, attaches it only
 * when asked, and passes the new root to bind. bind resolves the three views by ID in the order
 * see-all, title, value. It reports the first absent view in a NullPointerException.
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

/**
 * 无复制按钮，有标题，可查看所有信息
 */
public final class SiteBasicInfoWithRichTextNoCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSiteBasicInfoSeeAll;

  @NonNull
  public final TextView tvSiteBasicInfoTitle;

  @NonNull
  public final TextView tvSiteBasicInfoValue;

  private SiteBasicInfoWithRichTextNoCopyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSiteBasicInfoSeeAll, @NonNull TextView tvSiteBasicInfoTitle,
      @NonNull TextView tvSiteBasicInfoValue) {
    this.rootView = rootView;
    this.tvSiteBasicInfoSeeAll = tvSiteBasicInfoSeeAll;
    this.tvSiteBasicInfoTitle = tvSiteBasicInfoTitle;
    this.tvSiteBasicInfoValue = tvSiteBasicInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteBasicInfoWithRichTextNoCopyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view manually means bind always receives the inflated
    // root, whatever the flag.
    View root = inflater.inflate(LayoutIds.item_site_basic_info_list_with_rich_text_no_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteBasicInfoWithRichTextNoCopyBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still holding that view's ID. For example, if the title is
    // absent, the message names tv_site_basic_info_title and the value view is never searched.
    missingId: {
      id = ViewIds.tv_site_basic_info_see_all;
      TextView tvSiteBasicInfoSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteBasicInfoSeeAll == null) {
        break missingId;
      }

      id = ViewIds.tv_site_basic_info_title;
      TextView tvSiteBasicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteBasicInfoTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_site_basic_info_value;
      TextView tvSiteBasicInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteBasicInfoValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all children are found.
      return new SiteBasicInfoWithRichTextNoCopyBinding((LinearLayout) rootView,
          tvSiteBasicInfoSeeAll, tvSiteBasicInfoTitle, tvSiteBasicInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
