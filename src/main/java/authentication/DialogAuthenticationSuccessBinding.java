/*
 * Wraps the root view of the authentication success dialog layout. inflate builds the hierarchy
 * and hands it to bind, which only checks for null and casts the root to FrameLayout, since this
 * binding exposes no child views.
 */
package authentication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources10.Layouts;
import androidx.viewbinding.ViewBinding;

public final class DialogAuthenticationSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private DialogAuthenticationSuccessBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; the addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layouts.dialog_fragment_authentication_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthenticationSuccessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogAuthenticationSuccessBinding((FrameLayout) rootView);
  }
}
