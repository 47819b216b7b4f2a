package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensavik.dia.R;

public final class FragmentBalanceListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final LorneRelEmptyLayout emptyView;

  private FragmentBalanceListBinding(FrameLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LorneRelEmptyLayout emptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBalanceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBalanceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBalanceListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LorneRelEmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new FragmentBalanceListBinding((FrameLayout) rootView, refreshLayout, recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
