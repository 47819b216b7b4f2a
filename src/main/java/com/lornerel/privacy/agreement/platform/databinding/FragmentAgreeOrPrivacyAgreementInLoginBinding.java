/*
 * Binds the login fragment layout that carries the AgreePrivacyAgreementWidget. The
 * single-argument inflate is a shortcut with no parent. The three-argument form inflates,
 * optionally attaches, then hands the root to bind, which either returns a binding holding the
 * LinearLayout root and the widget or throws naming the missing id.
 */
package com.lornerel.privacy.agreement.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lornerel.privacy.agreement.platform.R;
import com.lornerel.privacy.agreement.platform.widget.AgreePrivacyAgreementWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAgreeOrPrivacyAgreementInLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AgreePrivacyAgreementWidget agreePrivacyAgreementWidget;

  private FragmentAgreeOrPrivacyAgreementInLoginBinding(LinearLayout rootView,
      AgreePrivacyAgreementWidget agreePrivacyAgreementWidget) {
    this.rootView = rootView;
    this.agreePrivacyAgreementWidget = agreePrivacyAgreementWidget;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAgreeOrPrivacyAgreementInLoginBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAgreeOrPrivacyAgreementInLoginBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_agree_or_privacy_agreement_in_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAgreeOrPrivacyAgreementInLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.agree_privacy_agreement_widget;
      AgreePrivacyAgreementWidget agreePrivacyAgreementWidget =
          (AgreePrivacyAgreementWidget) ViewBindings.findChildViewById(rootView, id);
      if (agreePrivacyAgreementWidget == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a root of that type.
      return new FragmentAgreeOrPrivacyAgreementInLoginBinding((LinearLayout) rootView,
          agreePrivacyAgreementWidget);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
