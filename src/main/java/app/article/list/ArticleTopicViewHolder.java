/*
 * Holds the views of a topic card and fills them from one ArticleListBean. After the base holder's
 * own binding, it feeds the image URLs and the inherited item margin to the image grid, and the
 * bean to the description and the top info block.
 */
package app.article.list;

import android.view.View;

import com.zensavik.dia.article.widget.ArticleImageWidget;
import com.zensavik.dia.article.widget.FoldOrSpreadTextView;
import com.zensavik.dia.article.widget.TopicTopInfoWidget;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import app.article.holder.BaseArticleVideoHolder;
import app.resource4.ViewIds;

public class ArticleTopicViewHolder extends BaseArticleVideoHolder {
    private TopicTopInfoWidget topInfoWidget;
    private ArticleImageWidget imageWidget;
    private FoldOrSpreadTextView descWidget;

    public ArticleTopicViewHolder(View itemView) {
        super(itemView);
        topInfoWidget = itemView.findViewById(ViewIds.article_title_info);
        imageWidget = itemView.findViewById(ViewIds.article_image);
        descWidget = itemView.findViewById(ViewIds.ll_article_topic_desc);
    }

    @Override
    public int getType() {
        // Gives 19 when the base holder found a video view and 18 otherwise.
        return videoView == null ? 18 : 19;
    }

    @Override
    public void bindClickListener(ArticleListBean bean, String followPage) {
        super.bindClickListener(bean, followPage);
        imageWidget.bindImages(bean.getImageUrls(), itemMargin);
        descWidget.setArticleInfo(bean);
        topInfoWidget.bindInfo(bean,false);
    }
}
