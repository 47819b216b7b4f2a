/*
 * Binds LayoutRes.item_trial_list_in_site into typed fields. It uses the same two IDs and view
 * types as ItemSolvaVikInSiteDetailBinding and differs only in which layout it inflates. inflate
 * creates the row, attaches it to parent only on request, and then calls bind. bind throws
 * NullPointerException with the resource name of whichever child is missing first.
 */
package app.trial.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.IdRes;
import app.res2.LayoutRes;

import com.lornerel.platform.magictextview.MagicTextViewWithDrawable;

public final class ItemTrialListInSiteBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView trialName;

  public final MagicTextViewWithDrawable trialStatusName;

  private ItemTrialListInSiteBinding(LinearLayout rootView, TextView trialName,
      MagicTextViewWithDrawable trialStatusName) {
    this.rootView = rootView;
    this.trialName = trialName;
    this.trialStatusName = trialStatusName;
  }

  /**
   * Lookups search only below the root, and the first null stops the search. If tv_trial_name is
   * found but tv_trial_status_name is not, the message names tv_trial_status_name.
   */
  public static ItemTrialListInSiteBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.tv_trial_name;
      TextView trialName = ViewBindings.findChildViewById(rootView, id);
      if (trialName == null) {
        break missingId;
      }

      id = IdRes.tv_trial_status_name;
      MagicTextViewWithDrawable trialStatusName = ViewBindings.findChildViewById(rootView, id);
      if (trialStatusName == null) {
        break missingId;
      }

      return new ItemTrialListInSiteBinding((LinearLayout) rootView, trialName, trialStatusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The row is always inflated detached and then added by hand, so parent must be non-null when
   * attachToParent is true.
   */
  public static ItemTrialListInSiteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_trial_list_in_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
