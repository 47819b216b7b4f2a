/*
 * Binds one row of the master-site search list: a LinearLayout root with ten required children for
 * the logo, selection state, content container, site texts, trial count and a divider. inflate
 * creates the row and passes its root to bind. bind checks the children in a fixed order and
 * either builds the binding or throws, naming the first absent ID. The fields are public and
 * final, so the row's views stay fixed for the life of the binding and are read directly rather
 * than looked up again.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res9.LayoutIds;
import app.res9.ViewIds;

public final class ItemMasterSiteSearchListBinding implements ViewBinding {
  /**
   * The row root, exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSiteLogoBg;

  @NonNull
  public final ImageView ivSiteLogo;

  @NonNull
  public final ImageView ivSiteSelectState;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSiteLevel;

  @NonNull
  public final TextView tvSiteLocation;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTrialCount;

  @NonNull
  public final TextView tvTrialCountLabel;

  /**
   * Typed as plain View, so bind accepts any view class found under view_divider.
   */
  @NonNull
  public final View viewDivider;

  private ItemMasterSiteSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSiteLogoBg, @NonNull ImageView ivSiteLogo,
      @NonNull ImageView ivSiteSelectState, @NonNull LinearLayout llContent,
      @NonNull TextView tvSiteLevel, @NonNull TextView tvSiteLocation, @NonNull TextView tvSiteName,
      @NonNull TextView tvTrialCount, @NonNull TextView tvTrialCountLabel,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flSiteLogoBg = flSiteLogoBg;
    this.ivSiteLogo = ivSiteLogo;
    this.ivSiteSelectState = ivSiteSelectState;
    this.llContent = llContent;
    this.tvSiteLevel = tvSiteLevel;
    this.tvSiteLocation = tvSiteLocation;
    this.tvSiteName = tvSiteName;
    this.tvTrialCount = tvTrialCount;
    this.tvTrialCountLabel = tvTrialCountLabel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterSiteSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from it; when
    // attachToParent is true the row is then added by hand before binding.
    View root = inflater.inflate(LayoutIds.item_master_site_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterSiteSearchListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from fl_site_logo_bg to view_divider, and each sets id
    // first. If iv_site_select_state is absent, the third check breaks out and the exception
    // reports that ID without checking the remaining seven.
    missingId: {
      id = ViewIds.fl_site_logo_bg;
      FrameLayout flSiteLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (flSiteLogoBg == null) {
        break missingId;
      }

      id = ViewIds.iv_site_logo;
      ImageView ivSiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_site_select_state;
      ImageView ivSiteSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteSelectState == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.tv_site_level;
      TextView tvSiteLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteLevel == null) {
        break missingId;
      }

      id = ViewIds.tv_site_location;
      TextView tvSiteLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteLocation == null) {
        break missingId;
      }

      id = ViewIds.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = ViewIds.tv_trial_count;
      TextView tvTrialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialCount == null) {
        break missingId;
      }

      id = ViewIds.tv_trial_count_label;
      TextView tvTrialCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialCountLabel == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every local is non-null by this point; the root must itself be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemMasterSiteSearchListBinding((LinearLayout) rootView, flSiteLogoBg, ivSiteLogo,
          ivSiteSelectState, llContent, tvSiteLevel, tvSiteLocation, tvSiteName, tvTrialCount,
          tvTrialCountLabel, viewDivider);
    }
    // getResourceName yields a package:id/entry name, so the failure message shows the child's
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
