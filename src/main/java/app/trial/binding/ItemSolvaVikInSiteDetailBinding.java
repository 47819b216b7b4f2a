/*
 * Binds LayoutRes.item_site_trial_in_site_detail into typed fields: a LinearLayout row holding a
 * name TextView and a status MagicTextViewWithDrawable. inflate creates the row, adds it to parent
 * only when asked, and hands it to bind. bind requires both children and throws
 * NullPointerException naming the first one missing.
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

public final class ItemSolvaVikInSiteDetailBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView trialName;

  public final MagicTextViewWithDrawable trialStatusName;

  private ItemSolvaVikInSiteDetailBinding(LinearLayout rootView, TextView trialName,
      MagicTextViewWithDrawable trialStatusName) {
    this.rootView = rootView;
    this.trialName = trialName;
    this.trialStatusName = trialStatusName;
  }

  /**
   * tv_trial_name is checked first, so if both views are absent, the exception names
   * tv_trial_name.
   */
  public static ItemSolvaVikInSiteDetailBinding bind(View rootView) {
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

      return new ItemSolvaVikInSiteDetailBinding((LinearLayout) rootView, trialName,
          trialStatusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * attachToParent true with a null parent throws at addView. If bind fails afterwards, the row
   * stays attached to parent.
   */
  public static ItemSolvaVikInSiteDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_site_trial_in_site_detail, parent, false);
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
