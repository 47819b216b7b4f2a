/*
 * Binds the live-streaming course fragment layout: a LinearLayout root with a SmartRefreshLayout,
 * a RecyclerView for the live list and a LorneRelEmptyLayout. All three are required. bind checks
 * them in that order and, on the first one missing, throws a NullPointerException carrying its
 * resource name, so callers either get every field set or no binding at all.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import app.res18.ResourceIds;
import app.res18.ResourceLayouts;

public final class TrainLiveStreamingCourseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvLiveList;

  public final LorneRelEmptyLayout yysHomeEmptyView;

  private TrainLiveStreamingCourseBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout,
      RecyclerView rvLiveList, LorneRelEmptyLayout yysHomeEmptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvLiveList = rvLiveList;
    this.yysHomeEmptyView = yysHomeEmptyView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainLiveStreamingCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Adding to the parent
    // happens below, and only when attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.fragment_train_live_streaming_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainLiveStreamingCourseBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = ResourceIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.rv_live_list;
      RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      // The view found under yys_home_empty_view must be a LorneRelEmptyLayout. Because
      // findChildViewById is generic, a view of another type throws ClassCastException at this
      // assignment.
      id = ResourceIds.yys_home_empty_view;
      LorneRelEmptyLayout yysHomeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (yysHomeEmptyView == null) {
        break missingId;
      }

      // Reached only when all three lookups have returned non-null. A root that is not a
      // LinearLayout throws ClassCastException.
      return new TrainLiveStreamingCourseBinding((LinearLayout) rootView, refreshLayout, rvLiveList,
          yysHomeEmptyView);
    }
    // id holds the ID of the lookup that failed. If refresh_layout is found and rv_live_list is
    // not, the message names rv_live_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
