/*
 * Inflates or wraps the privacy agreement activity layout and exposes its
 * PrivacyAgreementShowWidget as a typed field. Both inflate overloads end in bind. bind looks the
 * widget up under the given root, casts the root to LinearLayout, and throws with the resource
 * name when the widget is absent.
 */
package com.lornerel.privacy.agreement.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lornerel.privacy.agreement.platform.R;
import com.lornerel.privacy.agreement.platform.widget.PrivacyAgreementShowWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPrivacyAgreementBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PrivacyAgreementShowWidget privacyAgreementShowWidget;

  private ActivityPrivacyAgreementBinding(LinearLayout rootView,
      PrivacyAgreementShowWidget privacyAgreementShowWidget) {
    this.rootView = rootView;
    this.privacyAgreementShowWidget = privacyAgreementShowWidget;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacyAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, so the root is added by hand below only when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacyAgreementBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the view id that was missing.
    missingId: {
      id = R.id.privacy_agreement_show_widget;
      PrivacyAgreementShowWidget privacyAgreementShowWidget =
          (PrivacyAgreementShowWidget) ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementShowWidget == null) {
        break missingId;
      }

      return new ActivityPrivacyAgreementBinding((LinearLayout) rootView,
          privacyAgreementShowWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
