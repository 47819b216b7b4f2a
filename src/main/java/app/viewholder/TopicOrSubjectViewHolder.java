package app.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.widget.TopicOrSubjectItemWidget;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import app.router3.RouterJumpUtils;
import app.ui.listener.DebouncedClickListener;

/**
 * One topic (type 1) or subject (type 2) row; a click opens its detail page with the page type as
 * the route source.
 */
public class TopicOrSubjectViewHolder extends RecyclerView.ViewHolder {
    private final TopicOrSubjectItemWidget itemWidget;
    private String pageType = "";

    public TopicOrSubjectViewHolder(@NonNull TopicOrSubjectItemWidget itemView) {
        super(itemView);
        itemWidget = itemView;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void bindData(final ArticleListBean bean, final int type) {
        if (bean == null) return;
        itemWidget.bindItem(bean, type);
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                RouterJumpUtils.openRoute(v.getContext(), type == 1 ? "md_article_topic_detail" : "md_article_subject_detail",
                        String.valueOf(bean.id), bean.shareUrl, RouterJumpUtils.buildRouterJson(pageType, "", ""));
            }
        });
    }
}
