/*
 * Builds a topic or subject header: an optional rounded square icon of iconSize, followed by a
 * bold title of at most two lines that carries a topic or subject label image. bindInfo resets
 * padding and hides the icon before the null check. It then shows the icon and indents the title
 * only when the bean provides a cover URL.
 */
package com.zensavik.dia.article.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yystitlelayout.ViewCreateUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.common.utils.spannablestring.SpannableStringUtils;

import app.resource4.ResourceIds;

/**
 * 话题头信息界面
 */
public class TopicTopInfoWidget extends LinearLayout {
    private TextView titleView;
    private ImageView iconView;
    private int topPadding;
    private int bottomPadding;
    private int iconSize = ScreenUtils.dp2px(44f);
    private int leftInset = ScreenUtils.dp2px(15f);
    private int cornerRadius = ScreenUtils.dp2px(3f);

    public TopicTopInfoWidget(Context context) {
        this(context, null);
    }

    public TopicTopInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicTopInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topPadding = ScreenUtils.dp2px(7f);
        bottomPadding = ScreenUtils.dp2px(19f);

        setOrientation(LinearLayout.HORIZONTAL);

        iconView = ViewCreateUtils.createImageView(context, new LinearLayout.LayoutParams(iconSize, iconSize));
        addView(iconView);

        titleView = ViewCreateUtils.createTextView(context, "", 0xffffffff, 15, true);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the title fill whatever width the icon leaves.
        addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void bindInfo(ArticleListBean data, boolean isTopic) {
        // Padding is reapplied on every bind, with leftInset on both the left and right sides.
        setPadding(leftInset, topPadding, leftInset, bottomPadding);
        iconView.setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        // isTopic picks the topic label, otherwise the subject label. A space is prefixed to the
        // title before SpannableStringUtils.getImageStr combines it with that drawable.
        Drawable labelDrawable = ContextCompat.getDrawable(getContext(), isTopic ? ResourceIds.home_article_topic_label : ResourceIds.home_article_subject_label);
        SpannableString spannableString = SpannableStringUtils.getImageStr(" " + data.title, labelDrawable);
        titleView.setText(spannableString);

        String iconUrl = data.getHomeArticleSubjectAndTopicCover();
        LinearLayout.LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        // Without an icon, the title's left margin is 0 so it starts at the widget's padding. With
        // an icon, the title gets leftInset as a gap after it. The params are set back afterwards
        // so the margin change is laid out.
        if (TextUtils.isEmpty(iconUrl)) {
            params.leftMargin = 0;
            iconView.setVisibility(View.GONE);
        } else {
            params.leftMargin = leftInset;
            iconView.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadRoundImage(getContext(), iconView, iconUrl, cornerRadius, ResourceIds.icon_placeholder_small);
        }
        titleView.setLayoutParams(params);
    }
}
