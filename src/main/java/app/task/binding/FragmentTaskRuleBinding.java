/*
 * Holds typed references to a FrameLayout root, its RecyclerView and its SmartRefreshLayout, found
 * by resource ID. inflate creates the view tree and calls bind, which checks recycler_view first
 * and smart_refresh_layout second and returns an instance only once both are present.
 */
package app.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res16.Id;
import app.res16.Layout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTaskRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentTaskRuleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(Layout.fragment_task_rule_v3900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception.
    int id;
    missingId: {
      id = Id.recycler_view;
      // findChildViewById searches the views below rootView and not rootView itself, so an ID
      // placed on the root would count as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentTaskRuleBinding((FrameLayout) rootView, recyclerView, smartRefreshLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; the
    // failure is reported as a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
