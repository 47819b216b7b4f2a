/*
 * Sends follow or unfollow requests for an item and logs analytics around them. follow logs an
 * event picked from the type and direction, then issues a GET whose path carries the id, type and
 * flag. The reply goes to an optional consumer, and failures with a non-empty message also show a
 * centered toast. Successful type 5 requests also log an article collection event.
 */
package app.route2;

import android.content.Context;
import android.text.TextUtils;

import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import app.analytics.EventBuilder;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.TagBase;

public class FollowHelper extends TagBase {

    private Context context;
    /**
     * Read when the reply arrives, so it must be set before then; it may stay null.
     */
    private AbstractConsumer<Object> callback;

    public FollowHelper(Context context) {
        this.context = context;
    }

    public static FollowHelper create(Context context) {
        return new FollowHelper(context);
    }

    /**
     * Maps types 1, 2 and 4 to event names for each direction; follow 1 means follow and any other
     * value means unfollow. Example: type 2 with follow 0 gives site_investigator_unfollow. Other
     * types, such as 5, log nothing.
     */
    private void trackFollow(String followId, int type, int follow, String errorInfo) {
        String eventName = "";
        if (follow == 1) {
            if (type == 1) {
                eventName = "site_follow";
            } else if (type == 2) {
                eventName = "site_investigator_follow";
            } else if (type == 4) {
                eventName = "site_trial_follow";
            }
        } else {
            if (type == 1) {
                eventName = "site_unfollow";
            } else if (type == 2) {
                eventName = "site_investigator_unfollow";
            } else if (type == 4) {
                eventName = "site_trial_unfollow";
            }
        }
        if (!TextUtils.isEmpty(eventName)) {
            EventBuilder eventBuilder = new EventBuilder(context)
                    .setEventName(eventName)
                    .put("attribute1", followId);
            if (!TextUtils.isEmpty(errorInfo)) {
                eventBuilder.put("attribute2", errorInfo);
            }
            eventBuilder.track();
        }
    }

    private void requestFollow(final String followId, final int type, final int follow) {
        // Segments are joined as plain strings; for example, id abc, type 4 and follow 1 give the
        // base URL plus /abc/4/1.
        String url = HttpUrlList.MDUSERFOLLOW_FOLLOW_URL + "/" + followId + "/" + type + "/" + follow;
        Api.get(url, tag, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (callback != null) {
                    callback.onIndexed(errorCode, message);
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenterToast(context, message);
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (type == 5) {
                    collectArticle(context, followId, follow);
                }
                if (callback != null) {
                    callback.accept(result);
                }
            }
        });
    }

    public FollowHelper follow(String followId, int type, int follow) {
        // Tracking happens before the request, so the event is logged whatever the server answers;
        // errorInfo is empty here, so attribute2 is never added on this path.
        trackFollow(followId, type, follow, "");
        requestFollow(followId, type, follow);
        return this;
    }

    public FollowHelper setCallback(AbstractConsumer<Object> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 临研圈文章收藏统计
     */
    public void collectArticle(Context context, String articleId, int follow) {
        // follow 2 maps to 0 and every other value to 1; this uses the context argument, not the
        // field.
        EventBuilder
                .create(context, "articleCollection", "临研圈文章收藏")
                .putInt("articleCollection", follow == 2 ? 0 : 1, "收藏=0/取消收藏=1")
                .put("articleId", articleId, "文章ID")
                .track();
    }
}
