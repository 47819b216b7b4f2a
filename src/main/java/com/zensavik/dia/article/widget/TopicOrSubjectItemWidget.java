/*
 * Renders one topic or subject row from a layout resource: a type logo, a title prefixed with a
 * type label image, a cover thumbnail, a play icon and a comment summary. The int type passed to
 * bindItem or bindHighlightedItem picks the look: 1 means topic and any other value means subject.
 * setTopicData and setSubjectData are shortcuts that pass 1 and 2. Both bind paths share
 * bindCoverAndLogo and getLabelRes and differ only in how the title is built. createTitleWithIcon
 * adds the label, while createHighlightedTitle also colours every occurrence of each search key
 * from the bean's key list.
 */
package com.zensavik.dia.article.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.common.utils.spannablestring.CenterAlignImageSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resources.DrawableIds;
import app.resource4.LayoutIds;
import app.resource4.ResourceIds;
import app.resource4.ViewIds;

/**
 * 专题/话题 item样式
 * <p>
 * createTitleWithIcon  专题/话题title加小图标
 * createHighlightedTitle title加小图标及高亮
 **/
public class TopicOrSubjectItemWidget extends ConstraintLayout {

    /**
     * The view fields are final and are looked up right after inflation, so each id must exist in
     * the inflated layout or the matching field is null.
     */
    private final int imageCornerRadius = ScreenUtils.dp2px(3f);
    private final int coverSize = ScreenUtils.dp2px(80f);
    private final ImageView logoView;
    private final TextView titleView;
    private final ImageView coverView;
    private final ImageView playIconView;
    private final TextView commentInfoView;

    public TopicOrSubjectItemWidget(Context context) {
        this(context, null);
    }

    public TopicOrSubjectItemWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicOrSubjectItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root makes the layout's views children of this ConstraintLayout.
        View.inflate(context, LayoutIds.item_topic_or_subject_list_common, this);

        logoView = findViewById(ViewIds.iv_article_logo);
        titleView = findViewById(ViewIds.tv_article_title);
        coverView = findViewById(ViewIds.iv_article_cover);
        playIconView = findViewById(ViewIds.iv_article_video_play);
        commentInfoView = findViewById(ViewIds.tv_article_comment_info);

        // New rows start with the item background drawable; setArticleBg(false) removes any
        // background.
        setArticleBg(true);
    }

    public void setArticleBg(boolean isSetBackgroundDrawable) {
        Drawable background = null;
        if (isSetBackgroundDrawable) {
            background = ContextCompat.getDrawable(getContext(), DrawableIds.article_home_item_bg);
        }
        setBackground(background);
    }

    /**
     * 设置专题数据
     */
    public void setSubjectData(ArticleListBean bean) {
        bindItem(bean, 2);
    }

    /**
     * 设置话题数据
     */
    public void setTopicData(ArticleListBean bean) {
        bindItem(bean, 1);
    }

    /**
     * Returns early on a null bean. Type 1 shows the play icon only when the bean has video and
     * uses the topic logo. Any other type hides the play icon and uses the subject logo. The cover
     * is loaded for both types with the shared coverSize and corner radius.
     */
    private void bindCoverAndLogo(ArticleListBean bean, int type) {
        if (bean == null) return;
        if (type == 1) {
            playIconView.setVisibility(bean.videoIsNotEmpty() ? VISIBLE : View.GONE);
            logoView.setImageResource(ResourceIds.article_topic_logo);
        } else {
            playIconView.setVisibility(View.GONE);
            logoView.setImageResource(ResourceIds.article_subject_logo);
        }
        commentInfoView.setText(bean.getArticleItemFormat());
        ImageLoaderUtil.loadRoundImage(coverView,
                ImageLoaderUtil.getQiniuImageUrlByMode0(bean.smallImgUrl, coverSize, coverSize),
                imageCornerRadius, ResourceIds.icon_placeholder_small);
    }

    /**
     * @param articleType 1 为话题标签，其他为专题标签
     */
    private int getLabelRes(int articleType) {
        if (articleType == 1) {
            return ResourceIds.home_article_topic_label;
        }
        return ResourceIds.home_article_subject_label;
    }

    public void bindItem(ArticleListBean bean, int type) {
        if (bean == null) return;
        bindCoverAndLogo(bean, type);
        @DrawableRes int labelRes = getLabelRes(type);
        SpannableString spannableString = createTitleWithIcon(bean.title, labelRes);//标题添加话题/专题图标
        if (spannableString != null) {
            titleView.setText(spannableString);
        } else {
            titleView.setText(bean.title);
        }
    }

    public void bindHighlightedItem(ArticleListBean bean, int type) {
        if (bean == null) return;
        bindCoverAndLogo(bean, type);
        @DrawableRes int labelRes = getLabelRes(type);
        SpannableString spannableString = createHighlightedTitle(bean.title, labelRes, bean.key);//标题添加话题/专题图标
        if (spannableString != null) {
            titleView.setText(spannableString);
        } else {
            titleView.setText(bean.title);
        }
    }

    /**
     * Places the label image over the first of three padding characters in front of the title.
     * Unlike the highlighted variant, it does not reject an empty title, so an empty title still
     * yields the label followed by the gap.
     */
    private SpannableString createTitleWithIcon(String title, @DrawableRes int labelDrawableRes) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), labelDrawableRes);
        if (drawable == null) {
            return null;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        String labeledTitle = "　  " + title;
        SpannableString spannableString = new SpannableString(labeledTitle);
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, 1);
        return spannableString;
    }

    /**
     * Returns null for an empty title or a missing drawable, and the caller then shows the raw
     * title. Each non-empty key found in the title is quoted so regex characters match literally.
     * It is then searched in the prefixed string, so span offsets already include the
     * three-character prefix. For example, title abcab with key ab gives spans over 3 to 5 and 6
     * to 8.
     */
    private SpannableString createHighlightedTitle(String title, @DrawableRes int labelDrawableRes, List<String> keyItems) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), labelDrawableRes);
        if (drawable == null) {
            return null;
        }
        SpannableString spannableString = null;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        String labeledTitle = "　  " + title;
        spannableString = new SpannableString(labeledTitle);
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, 1);
        for (String keyItem : keyItems) {
            if (!TextUtils.isEmpty(keyItem) && title.contains(keyItem)) {
                //搜索相同子串并高亮
                Pattern pattern;
                try {
                    pattern = Pattern.compile(Pattern.quote(keyItem));
                    Matcher matcher = pattern.matcher(labeledTitle);
                    while (matcher.find()) {
                        int start = matcher.start();
                        // For a quoted literal, the match length equals the key length, so this
                        // end equals matcher.end().
                        int end = start + keyItem.length();
                        spannableString.setSpan(new ForegroundColorSpan(0xffed5825), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    YLogger.d("临研圈话题/专题变色失败，关键字:" + keyItem + ",error:" + e.getMessage());
                    return spannableString;
                }
            }
        }
        return spannableString;
    }

}
