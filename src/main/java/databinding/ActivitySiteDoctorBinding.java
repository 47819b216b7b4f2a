package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensavik.dia.R;
import com.zensavik.dia.site.base.widget.SiteSearchCommonWidget;

public final class ActivitySiteDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SiteSearchCommonWidget siteSearchCommonWidget;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LorneRelEmptyLayout stateLayout;

  private ActivitySiteDoctorBinding(@NonNull LinearLayout rootView, @NonNull SiteSearchCommonWidget siteSearchCommonWidget, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LorneRelEmptyLayout stateLayout) {
    this.rootView = rootView;
    this.siteSearchCommonWidget = siteSearchCommonWidget;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.site_search_common_widget;
      SiteSearchCommonWidget siteSearchCommonWidget = ViewBindings.findChildViewById(rootView, id);
      if (siteSearchCommonWidget == null) {
        break missingId;
      }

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

      id = R.id.state_layout;
      LorneRelEmptyLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new ActivitySiteDoctorBinding((LinearLayout) rootView, siteSearchCommonWidget, refreshLayout, recyclerView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
