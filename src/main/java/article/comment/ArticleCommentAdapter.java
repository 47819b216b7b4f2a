/*
 * Binds top-level article comments into a RecyclerView. Each row holds up to three replies in a
 * nested list, and the list can be expanded to show them all. Avatar taps open the author's
 * homepage through the router. Like and reply taps, whether from the row itself or from a reply
 * through SubCommentAdapter's callback, go to toggleLike and showReplyDialog. Both helpers change
 * the bean in the shared list and then call notifyItemChanged with the top-level row position, so
 * the whole row, nested list included, is rebound from the updated data. Expand state is stored on
 * each bean, so it survives view recycling.
 */
package article.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.article2.ArticleCommentLike;
import app.loading.LoadingManager;
import app.resource4.LayoutIds;
import app.resource4.ResourceIds;
import app.resource4.ViewIds;
import app.router3.RouterJumpUtils;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.CommentListBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.common.widget.AutoListView;

import comment.CommentCallback;
import comment.CommentInputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class ArticleCommentAdapter extends BaseRecyclerAdapter<CommentListBean, ArticleCommentAdapter.ViewHolder> {
    /**
     * Used only to show the reply input dialog from showReplyDialog.
     */
    private FragmentManager fragmentManager;
    /**
     * These drawables are fetched once here and shared by every row. The arrows mark the expand
     * toggle, and the praise pair marks a comment as liked or not liked.
     */
    private Drawable upArrowDrawable;
    private Drawable downArrowDrawable;
    private Drawable praiseDrawable;
    private Drawable praiseNotDrawable;

    public ArticleCommentAdapter(Context context, FragmentManager fragmentManager, List<CommentListBean> commentList) {
        super(context, commentList);
        this.fragmentManager = fragmentManager;
        upArrowDrawable = ContextCompat.getDrawable(context, ResourceIds.arrow_up_ffed5824);
        downArrowDrawable = ContextCompat.getDrawable(context, ResourceIds.arrow_down_ffed5824);
        praiseDrawable = ContextCompat.getDrawable(context, ResourceIds.article_praise);
        praiseNotDrawable = ContextCompat.getDrawable(context, ResourceIds.article_praise_not);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(LayoutIds.item_article_comment_list_v3650_plus, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listeners below capture comment and position, so every callback acts on the
        // bean and row bound here.
        final CommentListBean comment = list.get(position);
        holder.nameView.setText(comment.nickname);
        //跳转用户
        holder.avatarView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Opens the author's homepage with the user id, passing a second route built from
                // the article id as extra JSON.
                RouterJumpUtils.openRoute(holder.itemView.getContext(), "md_user_homepage", String.valueOf(comment.userId), "",
                        RouterJumpUtils.buildRouterJson("md_article_detail", String.valueOf(comment.articleId), ""));
            }
        });
        ImageLoaderUtil.loadCircleImage(holder.avatarView, comment.avatar, ResourceIds.icon_placeholder_small_circle);
        holder.contentView.setText(comment.contentDetail);
        holder.timeView.setText(comment.getCreateTimeFormat());
        holder.praiseCountView.setText(comment.getLikeCountStr());

        // The start-side icon follows comment.like. It is reset on every bind, so a recycled row
        // never keeps another comment's state.
        holder.praiseCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(comment.like ? praiseDrawable : praiseNotDrawable, null, null, null);
        //点赞
        holder.praiseCountView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                toggleLike(comment, position);
            }
        });
        holder.replyView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                //评论
                showReplyDialog(comment, position);
            }
        });
        //子评论
        if (ListUtil.isNotEmpty(comment.childrenCommentList)) {
            // A collapsed row shows a subList view of the first three replies. For example, 5
            // replies show 3 rows when collapsed and all 5 when expanded. A list of 3 or fewer
            // replies is shown whole either way.
            SubCommentAdapter subCommentAdapter;
            if (comment.expand) {
                subCommentAdapter = new SubCommentAdapter(context, comment.childrenCommentList);
            } else {
                if (comment.childrenCommentList.size() > 3) {
                    subCommentAdapter = new SubCommentAdapter(context, comment.childrenCommentList.subList(0, 3));
                } else {
                    subCommentAdapter = new SubCommentAdapter(context, comment.childrenCommentList);
                }
            }
            // Replies forward their taps here. The type "praise" likes the reply and any other
            // type opens a reply dialog. Both use the parent row's position, so the parent row is
            // the one rebound.
            subCommentAdapter.setOnCommentClickListener(new CommentCallback() {
                @Override
                public void onCommentResult(String type, CommentListBean sonCommentListBeans, int commentListPosition, int sonCommentListPosition) {
                    if (TextUtils.equals(type, "praise")) {
                        toggleLike(sonCommentListBeans, position);
                    } else {
                        showReplyDialog(sonCommentListBeans, position);
                    }
                }
            });
            holder.subCommentList.setAdapter(subCommentAdapter);
        } else {
            // Clears any nested list left over from the row's previous binding when this comment
            // has no replies.
            holder.subCommentList.setAdapter(null);
        }

        // The toggle appears only when collapsing would hide something, that is, when there are
        // more than three replies.
        if (ListUtil.isNotEmpty(comment.childrenCommentList) && comment.childrenCommentList.size() > 3) {
            holder.expandView.setVisibility(View.VISIBLE);
            if (comment.expand) {
                holder.expandView.setText("收起");
                holder.expandView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, upArrowDrawable, null);
            } else {
                holder.expandView.setText("展开全部");
                holder.expandView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, downArrowDrawable, null);
            }
            holder.expandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the flag on the bean and rebinds the row. The rebind rebuilds the
                    // nested adapter with the full or cut list and swaps the text and arrow.
                    comment.expand = !comment.expand;
                    notifyItemChanged(position);
                }
            });
        } else {
            holder.expandView.setVisibility(View.GONE);
        }
    }

    /**
     * The reply is always appended to the children of list.get(position), even when the dialog
     * was opened for a sub-comment, so replies stay one level deep. A null child list is created
     * on the first reply.
     */
    private void showReplyDialog(final CommentListBean comment, int position) {
        // The dialog receives the article id and the comment being answered. The callback runs
        // with the newly created reply.
        CommentInputDialog.newInstance(comment.articleId, comment)
                .setCommentCallback(new AbstractConsumer<CommentListBean>() {
                    @Override
                    public void accept(CommentListBean reply) {
                        //回复成功后加入该条评论的子评论
                        if (list.get(position).childrenCommentList == null) {
                            list.get(position).childrenCommentList = new ArrayList<>();
                        }
                        list.get(position).childrenCommentList.add(reply);
                        // Rebinding makes the new reply visible. If the row is collapsed and now
                        // has four or more replies, only the first three show, along with the
                        // expand toggle.
                        notifyItemChanged(position);
                    }
                }).show(fragmentManager, "ArticleCommentDialogFragment");
    }

    //点赞
    private void toggleLike(final CommentListBean comment, int position) {
        // A loading indicator covers the request. Both the success callback and the error callback
        // dismiss it.
        LoadingManager.getInstance().show(context);
        ArticleCommentLike.create(context)
                .setListener(new AbstractConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        LoadingManager.getInstance().dismiss();
                        // The assignment inside the condition flips the flag first, then tests the
                        // new value. This runs only on success. For example, like=false with
                        // likeCount=5 becomes like=true with likeCount=6, and a second successful
                        // tap returns it to false and 5.
                        if (comment.like = !comment.like) {
                            comment.likeCount++;
                        } else {
                            comment.likeCount--;
                        }
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onIndexed(int index, String errMsg) {
                        // On error the bean is left unchanged and only the loading indicator is
                        // closed.
                        super.onIndexed(index, errMsg);
                        LoadingManager.getInstance().dismiss();
                    }
                })
                .likeComment(comment.commentId, comment.like ? 2 : 1);
    }


    /**
     * Looks up the row's child views once per inflated layout, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView contentView;
        private TextView timeView;
        private TextView replyView;
        private TextView praiseCountView;
        private TextView expandView;
        private AutoListView subCommentList;
        private View dividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(ViewIds.iv_user_avatar);
            nameView = itemView.findViewById(ViewIds.tv_user_name);
            contentView = itemView.findViewById(ViewIds.tv_article_comment_content);
            timeView = itemView.findViewById(ViewIds.tv_article_comment_time);
            replyView = itemView.findViewById(ViewIds.tv_article_comment_replay);
            praiseCountView = itemView.findViewById(ViewIds.tv_article_comment_praise_count);
            subCommentList = itemView.findViewById(ViewIds.rv_article_list);
            expandView = itemView.findViewById(ViewIds.tv_article_comment_see_more);
            dividerView = itemView.findViewById(ViewIds.view_article_line);
        }
    }
}
