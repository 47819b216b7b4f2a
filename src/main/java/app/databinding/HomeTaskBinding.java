/*
 * Binds the task-screen layout: a LinearLayout root holding one RecyclerView and one
 * LorneRelEmptyLayout, both exposed as non-null final fields. inflate creates the tree and passes
 * its root to bind. bind resolves rv_list first and then yys_empty_view, and throws naming
 * whichever is absent first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res11.CalendarResourceLayouts;
import app.res11.ViewIds;

import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LorneRelEmptyLayout yysEmptyView;

  private HomeTaskBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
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
  public static HomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned. When a parent is given, its layout
    // params still apply.
    @NonNull View root = inflater.inflate(CalendarResourceLayouts.fragment_home_task_v5000, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTaskBinding bind(@NonNull View rootView) {
    int id;
    // If rv_list is missing, bind breaks out before yys_empty_view is searched. The message then
    // names rv_list even if both ids are absent.
    missingId: {
      id = ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.yys_empty_view;
      LorneRelEmptyLayout yysEmptyView = (LorneRelEmptyLayout) ViewBindings.findChildViewById(rootView, id);
      if (yysEmptyView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, or it throws ClassCastException.
      return new HomeTaskBinding((LinearLayout) rootView, rvList, yysEmptyView);
    }
    // id still holds the failed lookup's id here. It is resolved to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
