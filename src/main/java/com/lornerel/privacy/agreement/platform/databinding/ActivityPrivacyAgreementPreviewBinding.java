/*
 * Binds the preview activity layout, which holds a return button, a WebView and a title TextView.
 * bind looks the three views up in a fixed order and stops at the first one missing, so the error
 * names only that view even if later ones are absent too. Only when all three are found does it
 * return a binding over the LinearLayout root.
 */
package com.lornerel.privacy.agreement.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerel.privacy.agreement.platform.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPrivacyAgreementPreviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton ibPrivacyReturn;

  public final WebView privacyWebView;

  public final TextView tvPrivacyWebViewTitle;

  private ActivityPrivacyAgreementPreviewBinding(LinearLayout rootView,
      ImageButton ibPrivacyReturn, WebView privacyWebView,
      TextView tvPrivacyWebViewTitle) {
    this.rootView = rootView;
    this.ibPrivacyReturn = ibPrivacyReturn;
    this.privacyWebView = privacyWebView;
    this.tvPrivacyWebViewTitle = tvPrivacyWebViewTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyAgreementPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacyAgreementPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by inflate, so the layout parameters come from parent
    // while the view stays detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_agreement_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacyAgreementPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that the error path after the block can report
      // whichever id failed; for example, if the WebView is missing, id is privacy_web_view when
      // break runs.
      id = R.id.ib_privacy_return;
      ImageButton ibPrivacyReturn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibPrivacyReturn == null) {
        break missingId;
      }

      id = R.id.privacy_web_view;
      WebView privacyWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (privacyWebView == null) {
        break missingId;
      }

      id = R.id.tv_privacy_web_view_title;
      TextView tvPrivacyWebViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyWebViewTitle == null) {
        break missingId;
      }

      return new ActivityPrivacyAgreementPreviewBinding((LinearLayout) rootView, ibPrivacyReturn,
          privacyWebView, tvPrivacyWebViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
