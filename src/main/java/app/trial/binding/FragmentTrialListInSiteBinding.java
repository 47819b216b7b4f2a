/*
 * Binds LayoutRes.fragment_trial_list_in_site into typed final fields: a LinearLayout holding a
 * RecyclerView, a SmartRefreshLayout and an empty-state layout. inflate creates the view tree,
 * attaches it to parent only when asked, and passes it to bind. bind finds the three children by
 * ID in order and throws NullPointerException naming the first one that is missing.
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
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class FragmentTrialListInSiteBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RecyclerView trialList;

  public final SmartRefreshLayout refreshLayout;

  public final LorneRelEmptyLayout emptyLayout;

  private FragmentTrialListInSiteBinding(LinearLayout rootView, RecyclerView trialList,
      SmartRefreshLayout refreshLayout, LorneRelEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.trialList = trialList;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants but not the root itself, so an
   * ID placed on the root counts as missing. When two descendants share an ID, the one under the
   * earliest child wins.
   */
  public static FragmentTrialListInSiteBinding bind(View rootView) {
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

      id = IdRes.yao_yan_she_empty_layout;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new FragmentTrialListInSiteBinding((LinearLayout) rootView, trialList, refreshLayout,
          emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflation always passes attachToRoot false and adds the root here, so the binding's root is
   * the inflated layout and not parent. parent must be non-null when attachToParent is true.
   */
  public static FragmentTrialListInSiteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_trial_list_in_site, parent, false);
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
