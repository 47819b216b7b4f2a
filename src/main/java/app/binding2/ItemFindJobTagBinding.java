/*
 * Binds the item_find_job_tag layout, a FrameLayout root holding one TextView, tv_benefits, and
 * exposes that TextView through a final public field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ItemFindJobTagBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvBenefits;

  private ItemFindJobTagBinding(FrameLayout rootView, TextView tvBenefits) {
    this.rootView = rootView;
    this.tvBenefits = tvBenefits;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemFindJobTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // addView then attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_find_job_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFindJobTagBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.tv_benefits;
      TextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind is given a root of another
      // type, even when tv_benefits is found.
      return new ItemFindJobTagBinding((FrameLayout) rootView, tvBenefits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
