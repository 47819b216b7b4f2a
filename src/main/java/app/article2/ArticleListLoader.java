/*
 * Loads paged article lists from the server, flattens grouped article responses into one list with
 * a view type per item, and sends browse and comment-removal requests. The load methods write
 * their page arguments into one shared params map and post it through requestList, which hands the
 * resulting list or error to the list listener. Removal results go to a separate remove listener,
 * and browse requests report nothing. getItemType and flattenArticles are static and need no
 * instance.
 */
package app.article2;

import android.content.Context;
import android.text.TextUtils;

import app.ui.listener.AbstractConsumer;
import app.ui.listener.TagBase;
import collection.ParamMap;

import com.zensavik.dia.common.bean.article.ArticleBeanV3650;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import java.util.ArrayList;
import java.util.List;

public class ArticleListLoader extends TagBase {

    /**
     * Sent as pageSize by every load method.
     */
    private final static int PAGE_SIZE = 20;
    private final Context context;
    /**
     * One map is reused for every request from this instance and is never cleared, so keys written
     * by an earlier load call, such as articleType or totalSize, are still sent by later calls
     * that do not set them.
     */
    private final ParamMap<String, Object> params = new ParamMap<>();
    private AbstractConsumer<Object> removeListener;
    private AbstractConsumer<List<ArticleListBean>> listListener;

    /**
     * Picks a list view type: a null bean gives 7, and an articleType of -1 means the bean's own
     * type is used instead. For example, type 1 with a video gives 10 and without one gives 9,
     * type 2 gives 12 or 11, and any other type gives 7.
     */
    public static int getItemType(ArticleListBean articleListBean, int articleType) {
        if(null==articleListBean){
            return 7;
        }
        if (articleType == -1) {
            articleType = articleListBean.getArticleType();
        }

        switch (articleType) {
            case 1:
                //视频
                if(articleListBean.videoIsNotEmpty()){
                    return 10;
                }
                return 9;
            case 2:
                //视频
                if(articleListBean.videoIsNotEmpty()){
                    return 12;
                }
                return 11;
            default:
                return 7;
        }

    }

    /**
     * Walks each group in order, adding its articleList items before its mainList items and
     * skipping null groups and null items; an input that ListUtil considers empty gives a new
     * empty list.
     */
    public static List<ArticleListBean> flattenArticles(List<ArticleBeanV3650> list) {
        List<ArticleListBean> articleList = new ArrayList<>();
        if (ListUtil.isNotEmpty(list)) {
            for (ArticleBeanV3650 articleBeanV3650 : list) {
                if (null != articleBeanV3650) {
                    if (ListUtil.isNotEmpty(articleBeanV3650.articleList)) {
                        for (ArticleListBean articleListBean : articleBeanV3650.articleList) {
                            if (null != articleListBean) {
                                // A group type of 0 leaves the item's own type; any other value
                                // overwrites it on the bean itself, which then decides the view
                                // type below.
                                if (articleBeanV3650.type != 0) {
                                    articleListBean.setArticleType(articleBeanV3650.type);
                                }
                                // Passing -1 makes getItemType read the type just set, so an item
                                // in a group of type 2 with a video gets 12.
                                articleListBean.itemType=getItemType(articleListBean,-1);
                                articleList.add(articleListBean);
                            }
                        }
                    }
                    if (ListUtil.isNotEmpty(articleBeanV3650.mainList)) {
                        for (ArticleListBean articleListBean : articleBeanV3650.mainList) {
                            if (null != articleListBean) {
                                if (articleBeanV3650.type != 0) {
                                    articleListBean.setArticleType(articleBeanV3650.type);
                                }
                                articleListBean.itemType=getItemType(articleListBean,-1);
                                articleList.add(articleListBean);
                            }
                        }
                    }
                }
            }
        }
        return articleList;
    }

    public static ArticleListLoader create(Context context) {
        return new ArticleListLoader(context);
    }

    public ArticleListLoader(Context context) {
        this.context = context;
    }

    public void browseArticle(String articleId) {
        // Both callbacks are empty, so neither listener hears about this request.
        Api.get(HttpUrlList.ARTICLE_MAIN_BROWSE_V3650 + articleId, tag, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    public void removeComment(final int id) {

        // Ids of zero or below return at once: no request is made and removeListener is not
        // called.
        if (id <= 0) {
            return;
        }

        Api.put(HttpUrlList.MD_ARTICLE_COMMENT_REMOVE + id, tag, null, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object result) {
                if (null != removeListener) {
                    removeListener.accept(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (null != removeListener) {
                    removeListener.onIndexed(errorCode, errorMsg);
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    // Unlike the other failures here, this message is shown as a centred toast,
                    // and only when non-empty.
                    ToastUtils.showCenterToast(context, errorMsg);
                }
            }
        });
    }

    private void requestList(String url) {
        // Posts the shared params map as it stands at this call, so each load method must write
        // its keys before calling this.
        Api.post(url, tag, params, new OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
            @Override
            public void onSuccess(List<ArticleListBean> result) {
                if (null != listListener) {
                    listListener.accept(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (null != listListener) {
                    listListener.onIndexed(errorCode, errorMsg);
                }
            }
        });
    }

    public void loadMainList(int pages, int articleType) {
        params.put("pages", pages);
        params.put("pageSize", PAGE_SIZE);
        params.put("articleType", articleType);
        requestList(HttpUrlList.ARTICLE_MAIN_URL_V3650);
    }

    public void loadFollowList(int pages) {
        params.put("pageSize", PAGE_SIZE);
        params.put("pages", pages);
        params.put("searchKey", "");
        params.put("totalSize", 0);
        requestList(HttpUrlList.MYFOLLOW_ARTICLE_LIST_URL);
    }

    public void loadPublishList(int pages) {
        params.put("pageSize", PAGE_SIZE);
        params.put("pages", pages);
        params.put("searchKey", "");
        requestList(HttpUrlList.MYPUBLISH_ARTICLE_LIST_URL);
    }

    public void loadTopicFollowList(int pages){
        params.put("pageSize", PAGE_SIZE);
        params.put("pages", pages);
        params.put("searchKey", "");
        params.put("totalSize", 0);
        requestList(HttpUrlList.ARTICLE_TOPIC_MY_FOLLOW_LIST_V3650);
    }

    /**
     * Returns this for chaining, unlike setRemoveListener, which returns nothing.
     */
    public ArticleListLoader setListListener(AbstractConsumer<List<ArticleListBean>> listener) {
        this.listListener = listener;
        return this;
    }

    public void setRemoveListener(AbstractConsumer<Object> removeListener) {
        this.removeListener = removeListener;
    }
}
