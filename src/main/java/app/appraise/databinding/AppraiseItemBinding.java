package app.appraise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.R;
import com.zensavik.dia.site.apprise.widget.SiteAppraiseContentWidget;

/**
 * 中心评价列表 item 的视图绑定
 */
public final class AppraiseItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SiteAppraiseContentWidget appraiseContentInList;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvCommentAppraiseCount;

    private AppraiseItemBinding(@NonNull LinearLayout rootView, @NonNull SiteAppraiseContentWidget appraiseContentInList,
                                @NonNull TextView tvCommentCount, @NonNull TextView tvCommentAppraiseCount) {
        this.rootView = rootView;
        this.appraiseContentInList = appraiseContentInList;
        this.tvCommentCount = tvCommentCount;
        this.tvCommentAppraiseCount = tvCommentAppraiseCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppraiseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_site_appraise_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppraiseItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.appraise_content_in_list;
            SiteAppraiseContentWidget appraiseContentInList = ViewBindings.findChildViewById(rootView, id);
            if (appraiseContentInList == null) {
                break missingId;
            }
            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }
            id = R.id.tv_comment_appraise_count;
            TextView tvCommentAppraiseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentAppraiseCount == null) {
                break missingId;
            }
            return new AppraiseItemBinding((LinearLayout) rootView, appraiseContentInList, tvCommentCount, tvCommentAppraiseCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
