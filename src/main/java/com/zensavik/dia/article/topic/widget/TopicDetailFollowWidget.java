package com.zensavik.dia.article.topic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.utils.ScreenUtils;

import app.resource4.ResourceIds;

/**
 * 话题详情头部：关注人数和关注按钮。
 */
public class TopicDetailFollowWidget extends LinearLayout {
    private final TextView followCountView;
    private final ImageView followBtn;

    public TopicDetailFollowWidget(Context context) {
        this(context, null);
    }

    public TopicDetailFollowWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicDetailFollowWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dp2px(context, 15f);
        setPadding(padding, padding, padding, padding);

        followCountView = new TextView(context);
        followCountView.setTextSize(12f);
        followCountView.setTextColor(0xffcccccc);
        addView(followCountView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        followBtn = new ImageView(context);
        followBtn.setImageResource(ResourceIds.article_topic_un_follow_3710);
        addView(followBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getFollowBtn() {
        return followBtn;
    }

    public void setArticleInfo(ArticleListBean bean) {
        if (bean == null) {
            return;
        }
        followCountView.setText(TextUtils.isEmpty(bean.detailFormat) ? bean.getFollowArticleCountStr() : bean.detailFormat);
        followBtn.setImageResource(bean.follow ? ResourceIds.article_topic_follow_3710 : ResourceIds.article_topic_un_follow_3710);
    }
}
