/*
 * Binds LayoutRes.fragment_trial_list_in_user_collection into typed fields through the same path
 * as the other list bindings. inflate builds the tree, optionally adds it to parent, and then
 * calls bind. bind resolves the list, the refresh layout and the empty view by ID, stopping at the
 * first one absent and throwing NullPointerException with that view's resource name. Callers
 * therefore get either a binding with three non-null views or an exception.
 */
package app.trial.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.IdRes;
import app.res2.LayoutRes;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelSpecialEmptyLayout;

/**
 * Binds LayoutRes.fragment_trial_list_in_user_collection. The empty view shares its ID with the
 * other list layouts but is typed LorneRelSpecialEmptyLayout.
 */
public final class FragmentTrialListInUserCollectionBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RecyclerView trialList;

  public final SmartRefreshLayout refreshLayout;

  public final LorneRelSpecialEmptyLayout emptyLayout;

  private FragmentTrialListInUserCollectionBinding(LinearLayout rootView, RecyclerView trialList,
      SmartRefreshLayout refreshLayout, LorneRelSpecialEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.trialList = trialList;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
  }

  /**
   * Lookup order only changes the error message. A layout missing both rv_trial_list and srl_site
   * reports rv_trial_list, because the break fires at the first null and id is not reassigned
   * after that.
   */
  public static FragmentTrialListInUserCollectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.rv_trial_list;
      RecyclerView trialList = ViewBindings.findChildViewById(rootView, id);
      if (trialList == null) {
        break missingId;
      }

      id = IdRes.srl_site;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The lookup's result is cast to the declared type. A view under this ID that is not a
      // LorneRelSpecialEmptyLayout or a subclass fails with ClassCastException rather than the
      // missing-view exception.
      id = IdRes.yao_yan_she_empty_layout;
      LorneRelSpecialEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here with
      // ClassCastException after all children are found.
      return new FragmentTrialListInUserCollectionBinding((LinearLayout) rootView, trialList,
          refreshLayout, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is always inflated detached and then added by hand when attachToParent is true,
   * which requires a non-null parent.
   */
  public static FragmentTrialListInUserCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_trial_list_in_user_collection, parent, false);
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
