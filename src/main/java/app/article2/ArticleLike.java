/*
 * Sends an article like or unlike as a GET request and, on success, records an analytics event
 * before notifying the optional listener. Unlike the comment variant, no loading indicator is
 * shown and no toast appears on success. On failure the server message is toasted, if non-empty,
 * before the listener's onIndexed is called.
 */
package app.article2;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.EventBuilder;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.TagBase;

import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

public class ArticleLike extends TagBase {
    private Context context;
    private AbstractConsumer<Object> listener;

    public static ArticleLike create(Context context) {
        return new ArticleLike(context);
    }

    public ArticleLike(Context context) {
        this.context = context;
    }

    public void like(final int articleId, final int like) {

        Api.get(HttpUrlList.ARTICLE_LIKE_URL + articleId + "/" + like, tag,
                new OnServerCallBack<HttpResult<Object>, Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // The event is tracked only after the server accepts the change, so failed
                        // requests are never counted.
                        trackArticleLike(context, articleId, like);
                        if (null != listener) {
                            listener.accept(result);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(context, errorMsg);
                        }
                        if (null != listener) {
                            listener.onIndexed(errorCode, errorMsg);
                        }
                    }
                });

    }

    public ArticleLike setListener(AbstractConsumer<Object> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The like flag is normalised for analytics: 1 stays 1 and every other value, for example 2 or
     * -1, is sent as 0, alongside the article id.
     */
    public void trackArticleLike(Context context, int articleId, int like) {
        EventBuilder.create(context, "articleLike", "临研圈文章点赞")
                .putInt("articleLike", like == 1 ? 1 : 0, "点赞=1/取消点赞=0")
                .putInt("articleId", articleId, "文章ID")
                .track();
    }
}
