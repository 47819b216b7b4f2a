/*
 * Binds the views of the version-update activity layout to typed fields, so callers avoid repeated
 * lookups. inflate builds R.layout.activity_yys_version_update, adds it to a parent if asked, and
 * hands the root to bind. bind looks up each of the ten required children by ID and builds the
 * immutable binding only when all are found; otherwise it throws. getRoot returns the LinearLayout
 * at the top of the layout.
 */
package com.lornerel.platform.app.upgrade.databinding;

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

import com.lornerel.platform.app.upgrade.R;

public final class ActivityYysVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppVersionCode;

  @NonNull
  public final TextView tvAppVersionTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForceUpgradeApp;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVersionUpdateDesc;

  private ActivityYysVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivHeaderBg, @NonNull LinearLayout llNormal,
      @NonNull TextView tvAppSize, @NonNull TextView tvAppVersionCode,
      @NonNull TextView tvAppVersionTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvForceUpgradeApp, @NonNull TextView tvSubmit,
      @NonNull TextView tvVersionUpdateDesc) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivHeaderBg = ivHeaderBg;
    this.llNormal = llNormal;
    this.tvAppSize = tvAppSize;
    this.tvAppVersionCode = tvAppVersionCode;
    this.tvAppVersionTitle = tvAppVersionTitle;
    this.tvCancel = tvCancel;
    this.tvForceUpgradeApp = tvForceUpgradeApp;
    this.tvSubmit = tvSubmit;
    this.tvVersionUpdateDesc = tvVersionUpdateDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYysVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the root tag are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYysVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the returned view is the layout root rather than
    // the parent. parent only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_yys_version_update, parent, false);
    // parent is nullable, but it must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYysVersionUpdateBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view for
    // the error message.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only getting through
    // every lookup returns a binding.
    missingId: {
      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.tv_app_size;
      TextView tvAppSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSize == null) {
        break missingId;
      }

      id = R.id.tv_app_version_code;
      TextView tvAppVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_app_version_title;
      TextView tvAppVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_force_upgrade_app;
      TextView tvForceUpgradeApp = ViewBindings.findChildViewById(rootView, id);
      if (tvForceUpgradeApp == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_version_update_desc;
      TextView tvVersionUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdateDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new ActivityYysVersionUpdateBinding((LinearLayout) rootView, flHeader, ivHeaderBg,
          llNormal, tvAppSize, tvAppVersionCode, tvAppVersionTitle, tvCancel, tvForceUpgradeApp,
          tvSubmit, tvVersionUpdateDesc);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so a missing submit
    // view is reported as ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
