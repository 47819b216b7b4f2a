/*
 * Wraps the fragment_authentication_professional_or_department layout in typed final fields: a
 * LinearLayout root holding a RecyclerView, a SmartRefreshLayout and an empty-state layout.
 * Callers either call inflate, which builds the view tree and hands it to bind, or call bind
 * directly on a tree they already have. Both paths end in the private constructor, so an instance
 * exists only once all three views were found.
 */
package app.site.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.Id;
import app.res3.Layout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthenticationProfessionalOrDepartmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other three fields are descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LorneRelEmptyLayout emptyLayout;

  private AuthenticationProfessionalOrDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LorneRelEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationProfessionalOrDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view, so root stays the layout's own top view for bind. A null parent
    // with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(Layout.fragment_authentication_professional_or_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationProfessionalOrDepartmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // The three lookups run in field order, so when several views are absent the first missing one
    // is reported, and rv_list comes first.
    missingId: {
      id = Id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Id.srl_site;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = Id.yao_yan_she_empty_layout;
      LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new AuthenticationProfessionalOrDepartmentBinding((LinearLayout) rootView,
          recyclerView, refreshLayout, emptyLayout);
    }
    // getResourceName turns the numeric ID into a package:id/name string for the message; it
    // throws Resources.NotFoundException instead if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
