package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensavik.dia.R;
import com.zensavik.dia.site.apprise.widget.SiteAppraiseContentWidget;

/**
 * 中心评价详情（回复）页的视图绑定
 */
public final class SiteAppraiseReplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SiteAppraiseContentWidget headerView;

    @NonNull
    public final TextView tvCommentAppraiseCount;

    @NonNull
    public final TextView tvCommentTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ExpandableListView appraiseList;

    @NonNull
    public final LorneRelEmptyLayout emptyView;

    @NonNull
    public final FrameLayout flReleaseComment;

    private SiteAppraiseReplayBinding(@NonNull LinearLayout rootView, @NonNull SiteAppraiseContentWidget headerView,
                                      @NonNull TextView tvCommentAppraiseCount, @NonNull TextView tvCommentTitle,
                                      @NonNull SmartRefreshLayout refreshLayout, @NonNull ExpandableListView appraiseList,
                                      @NonNull LorneRelEmptyLayout emptyView, @NonNull FrameLayout flReleaseComment) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.tvCommentAppraiseCount = tvCommentAppraiseCount;
        this.tvCommentTitle = tvCommentTitle;
        this.refreshLayout = refreshLayout;
        this.appraiseList = appraiseList;
        this.emptyView = emptyView;
        this.flReleaseComment = flReleaseComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteAppraiseReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiteAppraiseReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_site_appraise_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteAppraiseReplayBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.header_view;
            SiteAppraiseContentWidget headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.tv_comment_appraise_count;
            TextView tvCommentAppraiseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentAppraiseCount == null) {
                break missingId;
            }
            id = R.id.tv_comment_title;
            TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTitle == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.appraise_list;
            ExpandableListView appraiseList = ViewBindings.findChildViewById(rootView, id);
            if (appraiseList == null) {
                break missingId;
            }
            id = R.id.empty_view;
            LorneRelEmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.fl_release_comment;
            FrameLayout flReleaseComment = ViewBindings.findChildViewById(rootView, id);
            if (flReleaseComment == null) {
                break missingId;
            }
            return new SiteAppraiseReplayBinding((LinearLayout) rootView, headerView, tvCommentAppraiseCount, tvCommentTitle,
                    refreshLayout, appraiseList, emptyView, flReleaseComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
