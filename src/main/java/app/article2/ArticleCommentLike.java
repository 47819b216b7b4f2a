/*
 * Sends a like or unlike for one article comment to the server while a loading indicator is shown,
 * then reports the outcome to an optional listener and as a toast. Callers build it with create or
 * the constructor, optionally chain setListener, then call likeComment. The listener notified is
 * whichever one is set when the response arrives.
 */
package app.article2;

import android.content.Context;
import android.text.TextUtils;

import app.loading.LoadingManager;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.TagBase;

import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

public class ArticleCommentLike extends TagBase {
    private Context context;
    private AbstractConsumer<Object> listener;

    public static ArticleCommentLike create(Context context) {
        return new ArticleCommentLike(context);
    }

    public ArticleCommentLike(Context context) {
        this.context = context;
    }

    /**
     * The path is ARTICLE_COMMENT_LIKE followed by commentId, a slash and like, so commentId 42
     * with like 1 gives a path ending in 42/1.
     */
    public void likeComment(final int commentId, final int like) {
        LoadingManager.getInstance().show(context);
        Api.put(HttpUrlList.ARTICLE_COMMENT_LIKE + commentId + "/" + like, tag, null, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingManager.getInstance().dismiss();
                if (null != listener) {
                    listener.accept(result);
                }
                // Only like == 1 picks the success text; any other value, such as 0, shows the
                // cancel text.
                ToastUtils.showToast(context, like == 1 ? "点赞成功" : "取消点赞");
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingManager.getInstance().dismiss();
                if (null != listener) {
                    listener.onIndexed(errorCode, errorMsg);
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToast(context, errorMsg);
                }
            }
        });
    }

    public ArticleCommentLike setListener(AbstractConsumer<Object> listener) {
        this.listener = listener;
        return this;
    }

}
