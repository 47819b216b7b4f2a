/*
 * Binds LayoutRes.fragment_trial_list_in_tools into typed fields. It uses the same three IDs and
 * view types as FragmentTrialListInSiteBinding and differs only in which layout it inflates.
 * inflate builds the tree, optionally adds it to parent, and then calls bind. bind looks up the
 * list, the refresh layout and the empty view in turn and throws NullPointerException with the
 * resource name of the first one missing.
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

public final class FragmentTrialListInToolsBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RecyclerView trialList;

  public final SmartRefreshLayout refreshLayout;

  public final LorneRelEmptyLayout emptyLayout;

  private FragmentTrialListInToolsBinding(LinearLayout rootView, RecyclerView trialList,
      SmartRefreshLayout refreshLayout, LorneRelEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.trialList = trialList;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
  }

  /**
   * id is reassigned just before each lookup, so the throw after the block reports whichever view
   * failed first. For example, if rv_trial_list is found but srl_site is not, the message names
   * srl_site and the empty layout is not searched.
   */
  public static FragmentTrialListInToolsBinding bind(View rootView) {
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

      // The root must be a LinearLayout, or the cast throws ClassCastException even though all
      // three children were found.
      return new FragmentTrialListInToolsBinding((LinearLayout) rootView, trialList, refreshLayout,
          emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, and the root is added to it before bind
   * runs. If bind then fails, the root stays attached.
   */
  public static FragmentTrialListInToolsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_trial_list_in_tools, parent, false);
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
