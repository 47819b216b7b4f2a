/*
 * Binds the home site fragment layout: a LinearLayout root holding a RecyclerView list and an
 * empty-state layout. inflate builds the tree from the layout resource without attaching it,
 * attaches by hand if asked, then calls bind. bind looks up the list first and the empty layout
 * second, and the first id that is absent below the root is named in the thrown exception. Both
 * views must exist in the layout for binding to succeed.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res9.LayoutIds;
import app.res9.ViewIds;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LorneRelEmptyLayout yysEmptyView;

  private FragmentHomeSiteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull LorneRelEmptyLayout yysEmptyView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.yysEmptyView = yysEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(LayoutIds.fragment_home_site_v5000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSiteBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The lookup searches views below rootView, so a root that itself carries this id is not
      // matched.
      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.yys_empty_view;
      // A view under this id that is not a LorneRelEmptyLayout fails with ClassCastException at
      // this assignment, not with the missing-view error.
      LorneRelEmptyLayout yysEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (yysEmptyView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-LinearLayout root throws ClassCastException.
      return new FragmentHomeSiteBinding((LinearLayout) rootView, rvList, yysEmptyView);
    }
    // getResourceName throws Resources.NotFoundException instead if the id cannot be resolved by
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
