/*
 * Binds one row of the site list on a ConstraintLayout root, exposing sixteen required children of
 * image, text, layout, Group and plain View types. inflate produces the row and forwards its root
 * to bind. bind resolves every child in a fixed order and constructs the binding only if none is
 * missing; the first absent ID stops the search and is reported in a NullPointerException. After
 * that the binding is a set of final references with no further behavior.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res9.LayoutIds;
import app.res9.ViewIds;

public final class ItemSiteListV3910Binding implements ViewBinding {
  /**
   * The row root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: visibility set on it applies to all the views it references, so one
   * call shows or hides them together.
   */
  @NonNull
  public final Group groupTrialCount;

  @NonNull
  public final ImageButton ibSiteFollow;

  @NonNull
  public final ImageView ivSiteAuthentication;

  @NonNull
  public final ImageView ivSiteLogo;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final LinearLayout llSiteName;

  @NonNull
  public final TextView tvSiteEpidemicSituation;

  @NonNull
  public final TextView tvSiteLocation;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSiteTag;

  @NonNull
  public final TextView tvSiteTask;

  @NonNull
  public final TextView tvSolvaVikCount;

  @NonNull
  public final TextView tvSolvaVikLabel;

  /**
   * This field and the two after it are typed as plain View, so any view class with the matching
   * ID satisfies bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSiteFollow;

  @NonNull
  public final View viewSiteHasUpdate;

  private ItemSiteListV3910Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTrialCount, @NonNull ImageButton ibSiteFollow,
      @NonNull ImageView ivSiteAuthentication, @NonNull ImageView ivSiteLogo,
      @NonNull LinearLayout llExtraInfo, @NonNull LinearLayout llSiteName,
      @NonNull TextView tvSiteEpidemicSituation, @NonNull TextView tvSiteLocation,
      @NonNull TextView tvSiteName, @NonNull TextView tvSiteTag, @NonNull TextView tvSiteTask,
      @NonNull TextView tvSolvaVikCount, @NonNull TextView tvSolvaVikLabel,
      @NonNull View viewLine, @NonNull View viewSiteFollow, @NonNull View viewSiteHasUpdate) {
    this.rootView = rootView;
    this.groupTrialCount = groupTrialCount;
    this.ibSiteFollow = ibSiteFollow;
    this.ivSiteAuthentication = ivSiteAuthentication;
    this.ivSiteLogo = ivSiteLogo;
    this.llExtraInfo = llExtraInfo;
    this.llSiteName = llSiteName;
    this.tvSiteEpidemicSituation = tvSiteEpidemicSituation;
    this.tvSiteLocation = tvSiteLocation;
    this.tvSiteName = tvSiteName;
    this.tvSiteTag = tvSiteTag;
    this.tvSiteTask = tvSiteTask;
    this.tvSolvaVikCount = tvSolvaVikCount;
    this.tvSolvaVikLabel = tvSolvaVikLabel;
    this.viewLine = viewLine;
    this.viewSiteFollow = viewSiteFollow;
    this.viewSiteHasUpdate = viewSiteHasUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteListV3910Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so parent only contributes layout params; it is attached by
    // hand afterwards when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_site_list_v3910, parent, false);
    if (attachToParent) {
      // Even when the row is added here, bind still receives the row root, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteListV3910Binding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so a null result breaks out with id identifying
    // exactly that child. For example, a missing ll_extra_info stops the search at the fifth of
    // sixteen checks.
    missingId: {
      id = ViewIds.group_trial_count;
      Group groupTrialCount = ViewBindings.findChildViewById(rootView, id);
      if (groupTrialCount == null) {
        break missingId;
      }

      id = ViewIds.ib_site_follow;
      ImageButton ibSiteFollow = ViewBindings.findChildViewById(rootView, id);
      if (ibSiteFollow == null) {
        break missingId;
      }

      id = ViewIds.iv_site_authentication;
      ImageView ivSiteAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteAuthentication == null) {
        break missingId;
      }

      id = ViewIds.iv_site_logo;
      ImageView ivSiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteLogo == null) {
        break missingId;
      }

      id = ViewIds.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_site_name;
      LinearLayout llSiteName = ViewBindings.findChildViewById(rootView, id);
      if (llSiteName == null) {
        break missingId;
      }

      id = ViewIds.tv_site_epidemic_situation;
      TextView tvSiteEpidemicSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteEpidemicSituation == null) {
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

      id = ViewIds.tv_site_tag;
      TextView tvSiteTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteTag == null) {
        break missingId;
      }

      id = ViewIds.tv_site_task;
      TextView tvSiteTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteTask == null) {
        break missingId;
      }

      // Resolves tv_site_trial_count into the field tvSolvaVikCount, and the next step resolves
      // tv_site_trial_label into tvSolvaVikLabel; this code sets the pairing, since the names do
      // not match.
      id = ViewIds.tv_site_trial_count;
      TextView tvSolvaVikCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvaVikCount == null) {
        break missingId;
      }

      id = ViewIds.tv_site_trial_label;
      TextView tvSolvaVikLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvaVikLabel == null) {
        break missingId;
      }

      id = ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = ViewIds.view_site_follow;
      View viewSiteFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewSiteFollow == null) {
        break missingId;
      }

      id = ViewIds.view_site_has_update;
      View viewSiteHasUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewSiteHasUpdate == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the cast requires the root itself to be
      // a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemSiteListV3910Binding((ConstraintLayout) rootView, groupTrialCount, ibSiteFollow,
          ivSiteAuthentication, ivSiteLogo, llExtraInfo, llSiteName, tvSiteEpidemicSituation,
          tvSiteLocation, tvSiteName, tvSiteTag, tvSiteTask, tvSolvaVikCount, tvSolvaVikLabel,
          viewLine, viewSiteFollow, viewSiteHasUpdate);
    }
    // Converts the numeric ID that failed into its package:id/entry resource name, such as one
    // ending in id/view_line, so the message names the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
