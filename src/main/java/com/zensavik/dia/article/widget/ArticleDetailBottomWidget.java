package com.zensavik.dia.article.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import app.resource4.LayoutIds;
import app.resource4.ResourceIds;
import app.resource4.ViewIds;
import app.ui.listener.DebouncedClickListener;
import app.ui.listener.ItemEventListener;

/**
 * 文章详情底部栏：写评论、评论数、收藏、点赞。点击以标签告知页面。
 */
public class ArticleDetailBottomWidget extends FrameLayout {
    private final TextView commentCountView;
    private final ImageView followIcon;
    private final TextView followCountView;
    private final ImageView likeIcon;
    private final TextView likeCountView;
    private ItemEventListener itemClickListener;

    public ArticleDetailBottomWidget(Context context) {
        this(context, null);
    }

    public ArticleDetailBottomWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleDetailBottomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, LayoutIds.widget_article_detail_bottom_v3710, this);
        commentCountView = findViewById(ViewIds.tv_article_comment_count);
        followIcon = findViewById(ViewIds.iv_article_follow_count);
        followCountView = findViewById(ViewIds.tv_article_follow_count);
        likeIcon = findViewById(ViewIds.iv_article_like_count);
        likeCountView = findViewById(ViewIds.tv_article_like_count);

        bindClick(findViewById(R.id.tv_article_comment_write), "CommentDialog");
        bindClick(findViewById(ViewIds.ll_article_comment), "CommentListDialog");
        bindClick(findViewById(ViewIds.ll_article_follow), "collection");
        bindClick(findViewById(ViewIds.ll_article_like), "praise");
    }

    private void bindClick(View view, final String tag) {
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemEvent(v, 0, tag);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemEventListener listener) {
        this.itemClickListener = listener;
    }

    public void setArticleInfo(ArticleListBean article) {
        if (article == null) {
            return;
        }
        commentCountView.setText(article.getCommentCountStr());
        followCountView.setText(article.getFollowArticleCountStr());
        likeCountView.setText(article.getPraiseCountStr());
        followIcon.setImageResource(article.follow ? ResourceIds.article_detail_follow_v3710 : ResourceIds.article_detail_un_follow_v3710);
        likeIcon.setImageResource(article.like ? ResourceIds.article_detail_like_v3710 : ResourceIds.article_detail_un_like_v3710);
    }
}
