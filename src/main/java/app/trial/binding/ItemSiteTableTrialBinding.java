/*
 * Binds LayoutRes.item_site_table_trial into typed final fields: a ConstraintLayout row with a
 * Barrier and two text views. inflate creates the row, attaches it to parent only on request, and
 * then calls bind. bind looks up the three children by ID and throws with the resource name of the
 * first one not found.
 */
package app.trial.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.IdRes;
import app.res2.LayoutRes;

import com.lornerel.platform.magictextview.MagicTextViewWithDrawable;

public final class ItemSiteTableTrialBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper and not a visible child, yet it is looked up and required
   * by ID like the text views, so a layout without it fails to bind.
   */
  public final Barrier barrier;

  public final TextView trialName;

  public final MagicTextViewWithDrawable trialTagType;

  private ItemSiteTableTrialBinding(ConstraintLayout rootView, Barrier barrier,
      TextView trialName, MagicTextViewWithDrawable trialTagType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.trialName = trialName;
    this.trialTagType = trialTagType;
  }

  /**
   * The first null lookup breaks out of the block with id still set to that ID. For example, if
   * barrier is present but tv_site_trial_name is not, the message names tv_site_trial_name.
   */
  public static ItemSiteTableTrialBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = IdRes.tv_site_trial_name;
      TextView trialName = ViewBindings.findChildViewById(rootView, id);
      if (trialName == null) {
        break missingId;
      }

      id = IdRes.tv_site_trial_tag_type;
      MagicTextViewWithDrawable trialTagType = ViewBindings.findChildViewById(rootView, id);
      if (trialTagType == null) {
        break missingId;
      }

      // Unlike the list bindings, the root is cast to ConstraintLayout, and getRoot returns that
      // type. Any other root type throws ClassCastException.
      return new ItemSiteTableTrialBinding((ConstraintLayout) rootView, barrier, trialName,
          trialTagType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSiteTableTrialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_site_table_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
