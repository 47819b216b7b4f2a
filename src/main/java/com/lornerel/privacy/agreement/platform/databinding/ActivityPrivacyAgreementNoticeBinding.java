/*
 * Follows the same pattern for the notice activity layout. inflate builds the view tree from
 * activity_privacy_agreement_notice, and bind finds the PrivacyAgreementNoticeWidget beneath the
 * root and wraps both. A missing widget ends in a NullPointerException naming its resource.
 */
package com.lornerel.privacy.agreement.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lornerel.privacy.agreement.platform.R;
import com.lornerel.privacy.agreement.platform.widget.PrivacyAgreementNoticeWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPrivacyAgreementNoticeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PrivacyAgreementNoticeWidget privacyAgreementNoticeWidget;

  private ActivityPrivacyAgreementNoticeBinding(FrameLayout rootView,
      PrivacyAgreementNoticeWidget privacyAgreementNoticeWidget) {
    this.rootView = rootView;
    this.privacyAgreementNoticeWidget = privacyAgreementNoticeWidget;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyAgreementNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacyAgreementNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflation returns the layout's own root; the
    // addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_agreement_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacyAgreementNoticeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_agreement_notice_widget;
      PrivacyAgreementNoticeWidget privacyAgreementNoticeWidget =
          (PrivacyAgreementNoticeWidget) ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementNoticeWidget == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPrivacyAgreementNoticeBinding((FrameLayout) rootView,
          privacyAgreementNoticeWidget);
    }
    // This is reached only through break, so id names the view that findChildViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
