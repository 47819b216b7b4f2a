package analytics;

import android.content.Context;

import app.analytics.EventBuilder;

/**
 * 临研圈埋点上报：页面进入、搜索、排序、频道切换和文章信息。
 */
public class ArticleSearchPresenter {
    private final Context context;
    private String pageName = "";

    public ArticleSearchPresenter(Context context) {
        this.context = context;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName == null ? "" : pageName;
        EventBuilder.create(context, "articlePageView", "临研圈页面浏览")
                .put("pageName", this.pageName, "页面名称")
                .track();
    }

    public void setPageInfo(String pageName, String id) {
        this.pageName = pageName == null ? "" : pageName;
        EventBuilder.create(context, "articlePageView", "临研圈页面浏览")
                .put("pageName", this.pageName, "页面名称")
                .put("id", id, "ID")
                .track();
    }

    public void trackPageView(String pageName, String id) {
        setPageInfo(pageName, id);
    }

    public void trackListPageView(String pageName) {
        setPageName(pageName);
    }

    public void reportPageEnter() {
        setPageName("临研圈搜索");
    }

    public void reportPageEnter(String pageName, String articleId) {
        setPageInfo(pageName, articleId);
    }

    public void reportArticleInfo(String pageName, String articleId, String title, int readCount, int likeCount, int followCount, int commentCount) {
        EventBuilder.create(context, "articleDetail", "临研圈文章详情")
                .put("pageName", pageName, "页面名称")
                .put("articleId", articleId, "文章ID")
                .put("title", title, "标题")
                .putInt("readCount", readCount, "阅读数")
                .putInt("likeCount", likeCount, "点赞数")
                .putInt("followCount", followCount, "收藏数")
                .putInt("commentCount", commentCount, "评论数")
                .track();
    }

    public void reportOrderType(String orderType) {
        EventBuilder.create(context, "articleOrderType", "临研圈排序")
                .put("orderType", orderType, "排序方式")
                .track();
    }

    public void recordSearch(String keyword) {
        EventBuilder.create(context, "articleSearch", "临研圈搜索")
                .put("searchKey", keyword, "搜索关键字")
                .track();
    }

    public void reportSearch(int tabIndex, String keyword) {
        EventBuilder.create(context, "articleSearch", "临研圈搜索")
                .putInt("tabIndex", tabIndex, "结果页签")
                .put("searchKey", keyword, "搜索关键字")
                .track();
    }

    public void recordItemClick() {
        EventBuilder.create(context, "articleSearchHotClick", "本月热门点击")
                .put("pageName", pageName, "页面名称")
                .track();
    }

    public void onChannelSelected(String channelCode) {
        EventBuilder.create(context, "articleSearchChannel", "临研圈搜索频道")
                .put("channel", channelCode, "频道")
                .track();
    }
}
