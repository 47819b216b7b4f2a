/*
 * Binds the views of LayoutRes.activity_site_trial_search into typed final fields: a back button,
 * a search widget, a RecyclerView, a refresh layout and an empty-state layout under a LinearLayout
 * root. inflateAttached inflates without attaching, adds the root to parent only on request, and
 * then passes it to bind. bind resolves all five children by ID and throws with the resource name
 * of the first one missing. inflate follows the same path with no parent.
 */
package app.trial.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.IdRes;
import app.res2.LayoutRes;

import com.zensavik.dia.site.base.widget.SearchWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

public final class ActivitySolvaVikSearchBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageButton backButton;

  public final SearchWidget searchWidget;

  public final RecyclerView trialList;

  public final SmartRefreshLayout refreshLayout;

  public final LorneRelEmptyLayout emptyLayout;

  private ActivitySolvaVikSearchBinding(LinearLayout rootView, ImageButton backButton,
      SearchWidget searchWidget, RecyclerView trialList, SmartRefreshLayout refreshLayout,
      LorneRelEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchWidget = searchWidget;
    this.trialList = trialList;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
  }

  /**
   * Lookups run in field order and stop at the first null. The labeled block lets all five
   * failures share one throw while id still holds the ID that failed. For example, if ib_return is
   * missing, its name is reported even when the other four views are present.
   */
  public static ActivitySolvaVikSearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.ib_return;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.ll_search;
      SearchWidget searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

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

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ActivitySolvaVikSearchBinding((LinearLayout) rootView, backButton, searchWidget,
          trialList, refreshLayout, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySolvaVikSearchBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException. A non-null
   * parent still lets the inflater build layout params for the root even though it is not
   * attached. If bind then fails, the root has already been added to parent.
   */
  public static ActivitySolvaVikSearchBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_site_trial_search, parent, false);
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
