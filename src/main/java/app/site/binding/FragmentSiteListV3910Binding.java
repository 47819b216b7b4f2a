/*
 * Wraps an inflated site-list screen so callers get its list, refresh wrapper and empty-state view
 * as typed fields instead of repeated lookups. Control runs from inflate to bind to the private
 * constructor. The instance holds no state beyond the four references set there.
 */
package app.site.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res9.LayoutIds;
import app.res9.ViewIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

/**
 * Binding for fragment_site_list_v3910. It uses the same three IDs as the follow-list binding, but
 * with a FrameLayout root and the LorneRelEmptyLayout type. bind returns only when all three are
 * found.
 */
public final class FragmentSiteListV3910Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  private FragmentSiteListV3910Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LorneRelEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteListV3910Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_site_list_v3910, parent, false);
    // Because the root is added only after the detached inflate, the same bind call serves both
    // the attached and unattached cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteListV3910Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block doubles as the failure path: a null lookup breaks out with id still set to
    // the missing child, and execution falls to the exception below.
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.yys_empty_layout;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a FrameLayout fails the
      // cast with ClassCastException.
      return new FragmentSiteListV3910Binding((FrameLayout) rootView, recyclerView,
          smartRefreshLayout, emptyLayout);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry string, for example
    // one ending in id/smart_refresh_layout when the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
