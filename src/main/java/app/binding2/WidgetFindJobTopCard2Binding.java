/*
 * Binds a small card layout whose views are inflated straight into a caller-supplied parent, so
 * the parent itself serves as the binding's root. bind finds an arrow ImageView and a TextView
 * under the root and throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetFindJobTopCard2Binding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, since the root is whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvText1;

  private WidgetFindJobTopCard2Binding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFindJobTopCard2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If iv_arrow is missing, id stays ViewIds.iv_arrow and tv_text_1 is never looked up.
    missingId: {
      id = ViewIds.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_text_1;
      TextView tvText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      return new WidgetFindJobTopCard2Binding(rootView, ivArrow, tvText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetFindJobTopCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // directly. There is no separate root to attach, so bind runs on parent.
    inflater.inflate(LayoutIds.widget_find_job_top_card2, parent);
    return bind(parent);
  }
}
