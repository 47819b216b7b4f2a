/*
 * Binds the medical calculator activity layout to two typed views: a ComposeView for Compose
 * content and a LorneRelTitleWithRightBtnLayout title bar. inflate builds the layout, attaches it
 * to a parent if asked, and passes the root to bind. bind resolves both children by ID and throws
 * if either one is missing. getRoot exposes the LinearLayout root.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.compose.tool.medicalcalculator.R;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

public final class ActivityToolMedicalCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView androidComposeView;

  @NonNull
  public final LorneRelTitleWithRightBtnLayout yysTitle;

  private ActivityToolMedicalCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView androidComposeView,
      @NonNull LorneRelTitleWithRightBtnLayout yysTitle) {
    this.rootView = rootView;
    this.androidComposeView = androidComposeView;
    this.yysTitle = yysTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolMedicalCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolMedicalCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the result is the layout root. Attaching happens separately
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tool_medical_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolMedicalCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first ID that was not found, and the error message below
    // reports that ID by its resource name.
    missingId: {
      id = R.id.android_compose_view;
      ComposeView androidComposeView = ViewBindings.findChildViewById(rootView, id);
      if (androidComposeView == null) {
        break missingId;
      }

      id = R.id.yys_title;
      LorneRelTitleWithRightBtnLayout yysTitle = ViewBindings.findChildViewById(rootView, id);
      if (yysTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityToolMedicalCalculatorBinding((LinearLayout) rootView,
          androidComposeView, yysTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
