/*
 * Builds a comment's state from bridge JSON and posts it on the default EventBus as a MessageEvent
 * tagged with the action name given at construction. The factory supplies that name as
 * "commentLike" or "articleReply". The web side only triggers the post; subscribers registered for
 * that event type do any further work.
 */
package app.bridge

import android.content.Context
import android.text.TextUtils
import com.zensavik.dia.common.bean.article.CommentListBean
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.yysrouter.RouterBean
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CommentEventAction(
    private val eventType: String?
) : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        try {
            if (!TextUtils.isEmpty(eventType)) {
                // Missing or mistyped fields fall back to "", 0 or false through the interface
                // helpers, so a partial payload still posts an event filled with defaults.
                val nickname = getStringParam(json, "nickname")
                val articleId = getIntParam(json, "articleId")
                val parentId = getIntParam(json, "parentId")
                val commentId = getIntParam(json, "commentId")
                val like = getBooleanParam(json, "like")
                val topId = getIntParam(json, "topId")

                val commentBean = CommentListBean()
                commentBean.commentId = commentId
                commentBean.nickname = nickname
                commentBean.parentId = parentId
                commentBean.articleId = articleId
                commentBean.like = like
                commentBean.topId = topId
                val messageEvent = MessageEvent(eventType, commentBean)
                // The post is made on whatever thread called execute; any exception raised here is
                // logged by the catch below.
                EventBus.getDefault().post(messageEvent)
            }

        } catch (e: Exception) {
            YLogger.e("$context ${CommentEventAction::class.java.simpleName} error:${e.message}")
        }
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }
}
