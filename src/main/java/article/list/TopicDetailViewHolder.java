/*
 * Holds one topic detail row and fills its media, title info, description and follow widgets from
 * an ArticleListBean. The full bind shows either the video or the image grid, while bindExtra
 * refreshes only the follow widget after the base handling. The adapter calls bindExtra through
 * its payload path after follow and fold updates.
 */
package article.list;

import android.view.View;

import com.zensavik.dia.article.topic.widget.TopicDetailFollowWidget;
import com.zensavik.dia.article.widget.ArticleImageWidget;
import com.zensavik.dia.article.widget.FoldOrSpreadTextView;
import com.zensavik.dia.article.widget.TopicTopInfoWidget;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import app.article.holder.BaseArticleVideoHolder;
import app.resource4.ViewIds;

public class TopicDetailViewHolder extends BaseArticleVideoHolder {
    private ArticleImageWidget imageWidget;
    private FoldOrSpreadTextView descWidget;//文章描述信息
    private TopicTopInfoWidget titleInfoWidget;
    private TopicDetailFollowWidget followWidget;//判断是否要 加关注

    public TopicDetailViewHolder(View itemView) {
        super(itemView);
        videoView = itemView.findViewById(ViewIds.article_video);
        imageWidget = itemView.findViewById(ViewIds.article_image);
        descWidget = itemView.findViewById(ViewIds.ll_article_topic_desc);
        titleInfoWidget = itemView.findViewById(ViewIds.article_title_info);
        followWidget = itemView.findViewById(ViewIds.article_topic_follow);
    }

    @Override
    public int getType() {
        // The type follows from the inflated layout: a layout that contains article_video yields a
        // non-null videoView and type 17, otherwise 16.
        return videoView == null ? 16 : 17;
    }

    @Override
    public void bindClickListener(ArticleListBean item, String pageId) {
        super.bindClickListener(item, pageId);
        // Video and images are exclusive. Each takes the inherited itemMargin as its top margin
        // only when the bean asks for it, else 0.
        if (item.videoIsNotEmpty()) {
            bindVideo(item, getLayoutPosition(), item.showVideoMarginTop() ? itemMargin : 0);
        } else {
            imageWidget.bindImages(item.getImageUrls(), item.showImageMarginTop() ? itemMargin : 0);
        }
        //标题信息
        titleInfoWidget.bindInfo(item, true);
        descWidget.setArticleInfo(item);
        //判断是否要 加关注
        followWidget.setArticleInfo(item);
    }

    @Override
    public void bindExtra(ArticleListBean item, String pageType) {
        super.bindExtra(item, pageType);
        //判断是否要 加关注
        followWidget.setArticleInfo(item);
    }
}
