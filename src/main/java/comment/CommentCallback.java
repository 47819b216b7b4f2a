/*
 * Callback reporting a comment result with its method, id and type.
 */
package comment;

import com.zensavik.dia.common.bean.article.CommentListBean;

public interface CommentCallback {

    void onCommentResult(String method, CommentListBean comment, int commentId, int commentType);
}
