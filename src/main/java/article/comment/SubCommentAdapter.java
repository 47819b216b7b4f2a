/*
 * Binds the replies of one top-level comment into a nested list, one layout per reply, showing
 * author, text, time and like count. It does not handle likes or replies itself. Taps go to the
 * CommentCallback set through setOnCommentClickListener, which ArticleCommentAdapter installs
 * before attaching the adapter.
 */
package article.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resource4.LayoutIds;
import app.resource4.ResourceIds;
import app.resource4.ViewIds;
import app.router3.RouterJumpUtils;
import app.ui.listener.DebouncedClickListener;

import com.zensavik.dia.common.base.BaseListAdapter;
import com.zensavik.dia.common.bean.article.CommentListBean;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import comment.CommentCallback;

import java.util.List;

public class SubCommentAdapter extends BaseListAdapter<CommentListBean> {
    private Drawable praiseDrawable;
    private Drawable praiseNotDrawable;
    /**
     * Null until it is set; taps are ignored while it is null.
     */
    public CommentCallback clickListener;

    public SubCommentAdapter(Context context, List<CommentListBean> comments) {
        super(context, comments);
        // Each instance loads its own pair of praise icons, and ArticleCommentAdapter creates a
        // new instance on every parent bind.
        praiseDrawable = ContextCompat.getDrawable(context, ResourceIds.article_praise);
        praiseNotDrawable = ContextCompat.getDrawable(context, ResourceIds.article_praise_not);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.item_article_comment_sub_list_v3650;
    }

    @Override
    protected void bindView(View view, int position) {
        // Views are looked up through findView on every bind rather than being held in a holder.
        final CommentListBean comment = list.get(position);
        ImageView avatarView = (ImageView) findView(view, ViewIds.iv_user_avatar);
        TextView nameView = (TextView) findView(view, ViewIds.tv_user_name);
        TextView contentView = (TextView) findView(view, ViewIds.tv_article_comment_content);
        TextView timeView = (TextView) findView(view, ViewIds.tv_article_comment_time);
        TextView replyView = (TextView) findView(view, ViewIds.tv_article_comment_replay);
        TextView praiseCountView = (TextView) findView(view, ViewIds.tv_article_comment_praise_count);

        // When the reply targets someone, the name line reads "nickname  回复  replyNickname" with
        // two spaces on each side. Otherwise it shows just the nickname.
        if (!TextUtils.isEmpty(comment.replyNickname)) {
            nameView.setText(comment.nickname + "  回复  " + comment.replyNickname);
        } else {
            nameView.setText(comment.nickname);
        }

        //跳转用户
        avatarView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                RouterJumpUtils.openRoute(v.getContext(), "md_user_homepage", String.valueOf(comment.userId), "",
                        RouterJumpUtils.buildRouterJson("md_article_detail", String.valueOf(comment.articleId), ""));
            }
        });
        ImageLoaderUtil.loadCircleImage(avatarView, comment.avatar, ResourceIds.icon_placeholder_small_circle);
        contentView.setText(comment.contentDetail);
        timeView.setText(comment.getCreateTimeFormat());
        praiseCountView.setText(comment.getLikeCountStr());

        // The icon is reset on every bind, so a reused view shows this reply's own like state.
        praiseCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(comment.like ? praiseDrawable : praiseNotDrawable, null, null, null);
        //点赞
        praiseCountView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (clickListener != null) {
                    // Passes 0 as the parent position, along with this reply's index.
                    // ArticleCommentAdapter ignores both and uses its own row position.
                    clickListener.onCommentResult("praise", comment, 0, position);
                }
            }
        });

        //评论
        replyView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (clickListener != null) {
                    // ArticleCommentAdapter treats any type other than "praise" as a reply, so
                    // this string only needs to differ from it.
                    clickListener.onCommentResult("replay", comment, 0, position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Set it before the list is shown so the first taps are
     * delivered.
     */
    public void setOnCommentClickListener(CommentCallback clickListener) {
        this.clickListener = clickListener;
    }

}
