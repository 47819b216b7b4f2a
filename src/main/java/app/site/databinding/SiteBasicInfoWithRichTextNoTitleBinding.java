/*
 * Binds a title-less rich-text basic-info row: a value text and a see-all text under a
 * LinearLayout root. inflate builds the layout with parent for layout parameters, adds it to
 * parent only when attachToParent is true, and binds the inflated root. bind looks up see-all
 * first, then value, and throws a NullPointerException that names whichever is missing first.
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
 * 没有标题的基本信息
 */
public final class SiteBasicInfoWithRichTextNoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSiteBasicInfoSeeAll;

  @NonNull
  public final TextView tvSiteBasicInfoValue;

  private SiteBasicInfoWithRichTextNoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSiteBasicInfoSeeAll, @NonNull TextView tvSiteBasicInfoValue) {
    this.rootView = rootView;
    this.tvSiteBasicInfoSeeAll = tvSiteBasicInfoSeeAll;
    this.tvSiteBasicInfoValue = tvSiteBasicInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteBasicInfoWithRichTextNoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the flag below alone controls whether the view joins parent.
    View root = inflater.inflate(LayoutIds.item_site_basic_info_list_with_rich_text_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteBasicInfoWithRichTextNoTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the shared throw after the block reports the view that
    // was not found.
    missingId: {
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

      // Casting to LinearLayout fails with a ClassCastException when the root is another view
      // type.
      return new SiteBasicInfoWithRichTextNoTitleBinding((LinearLayout) rootView,
          tvSiteBasicInfoSeeAll, tvSiteBasicInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
