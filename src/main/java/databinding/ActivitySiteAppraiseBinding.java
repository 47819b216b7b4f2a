package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensavik.dia.R;
import com.zensavik.dia.site.apprise.widget.SiteAppraiseLabelsWidget;

/**
 * 中心评价页的视图绑定
 */
public final class ActivitySiteAppraiseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SiteAppraiseLabelsWidget labelsView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LorneRelEmptyLayout emptyLayout;

    @NonNull
    public final Button btnToSiteAppraise;

    private ActivitySiteAppraiseBinding(@NonNull LinearLayout rootView, @NonNull SiteAppraiseLabelsWidget labelsView,
                                        @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
                                        @NonNull LorneRelEmptyLayout emptyLayout, @NonNull Button btnToSiteAppraise) {
        this.rootView = rootView;
        this.labelsView = labelsView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.btnToSiteAppraise = btnToSiteAppraise;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySiteAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySiteAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_site_appraise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySiteAppraiseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.labels_view;
            SiteAppraiseLabelsWidget labelsView = ViewBindings.findChildViewById(rootView, id);
            if (labelsView == null) {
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
            id = R.id.empty_layout;
            LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.btn_to_site_appraise;
            Button btnToSiteAppraise = ViewBindings.findChildViewById(rootView, id);
            if (btnToSiteAppraise == null) {
                break missingId;
            }
            return new ActivitySiteAppraiseBinding((LinearLayout) rootView, labelsView, refreshLayout, recyclerView, emptyLayout, btnToSiteAppraise);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
