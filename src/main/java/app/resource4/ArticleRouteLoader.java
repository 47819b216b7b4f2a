/*
 * Registers nine route keys against the activity classes they open by writing them into a map the
 * caller supplies. The caller must pass a non-null, writable map before any lookup by key.
 */
package app.resource4;

import com.zensavik.dia.article.ArticlePostActivity;
import com.zensavik.dia.article.detail.ArticleDetailActivity;
import com.zensavik.dia.article.home.ArticleListActivity;
import com.zensavik.dia.article.search.ArticleSearchActivity;
import com.zensavik.dia.article.subject.ArticleSubjectDetailActivity;
import com.zensavik.dia.article.subject.ArticleSubjectListActivity;
import com.zensavik.dia.article.topic.ArticleTopicDetailActivity;
import com.zensavik.dia.article.topic.TopicListActivity;
import com.lornerel.platform.yysrouter.IRouter;

import java.util.Map;

public class ArticleRouteLoader implements IRouter {
    @Override
    public void load(Map<String, Class> routes) {
        routes.put("md_article_detail", ArticleDetailActivity.class);
        routes.put("md_article_list", ArticleListActivity.class);
        routes.put("md_article_post", ArticlePostActivity.class);
        // Shares its target class with md_article_detail, so both keys open the same activity.
        routes.put("md_article_comment", ArticleDetailActivity.class);
        routes.put("md_article_topic", TopicListActivity.class);
        routes.put("md_article_topic_detail", ArticleTopicDetailActivity.class);
        routes.put("md_article_subject", ArticleSubjectListActivity.class);
        routes.put("md_article_subject_detail", ArticleSubjectDetailActivity.class);
        // Unlike the other keys, this one lacks the md_ prefix, so a lookup must use it exactly as
        // written.
        routes.put("inner_router_article_search", ArticleSearchActivity.class);
    }
}
