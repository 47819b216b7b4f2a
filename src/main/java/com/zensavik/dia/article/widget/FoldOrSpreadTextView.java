/*
 * Shows an article's text folded to two lines, with an expand or collapse label beneath it that
 * appears only when the text is estimated to need more than two lines. The constructor builds both
 * views once. setArticleInfo binds a bean and, through needsExpand and setExpandBtnState, picks
 * the label's visibility and the fold state from the bean's contentIsFold flag. This class sets no
 * click handler, so the fold state changes only when setArticleInfo runs again; getTvExpand hands
 * the label to the caller.
 */
package com.zensavik.dia.article.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.utils.ScreenUtils;

import app.resource4.ResourceIds;

public class FoldOrSpreadTextView extends LinearLayout {
    private int verticalPadding;
    private int horizontalPadding;

    private TextView contentView;
    private TextView expandView;

    /**
     * Available text width: the full screen width minus the left and right padding that
     * setArticleInfo applies. needsExpand depends on these two staying in step.
     */
    private int contentWidth;

    private Drawable collapseIcon;
    private Drawable expandIcon;
    private Context context;

    public FoldOrSpreadTextView(Context context) {
        this(context, null);
    }

    public FoldOrSpreadTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldOrSpreadTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        setOrientation(VERTICAL);
        verticalPadding = ScreenUtils.dp2px(context, 10f);
        horizontalPadding = ScreenUtils.dp2px(context, 15f);
        contentWidth = context.getResources().getDisplayMetrics().widthPixels - horizontalPadding * 2;

        collapseIcon = ContextCompat.getDrawable(context, ResourceIds.arrow_up_ffffffff);
        expandIcon = ContextCompat.getDrawable(context, ResourceIds.arrow_down_ffffffff);

        addContentView();
        addExpandView();
    }

    private void addContentView() {
        contentView = new TextView(context);
        contentView.setTextColor(0xffcccccc);
        contentView.setTextSize(14f);
        contentView.setMaxLines(2);
        contentView.setLineSpacing(0f, 1.1f);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView);
    }

    private void addExpandView() {
        expandView = new TextView(context);
        expandView.setText("展开");
        expandView.setTextColor(0xffffffff);
        expandView.setTextSize(14f);
        expandView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        expandView.setCompoundDrawablePadding(ScreenUtils.dp2px(context, 5f));
        expandView.setCompoundDrawablesWithIntrinsicBounds(null, null, expandIcon, null);
        expandView.setPadding(0, verticalPadding, verticalPadding * 2, 0);
        expandView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(expandView);
        expandView.setVisibility(GONE);
    }

    /**
     * Estimates the line count by dividing the text's width on one line by contentWidth and
     * rounding up. For example, with contentWidth 990 px, text measuring 2500 px gives 2.53,
     * rounded to 3, so the label is shown. Text measuring 1900 px gives 1.92, rounded to 2, so the
     * label stays hidden. Empty or null text never needs the label.
     */
    private boolean needsExpand(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        float contentLength = contentView.getPaint().measureText(content);
        int linesCount = (int) Math.ceil(contentLength / contentWidth);
        return linesCount > 2;
    }

    /**
     * true folds the text to two lines with the expand icon; false lifts the line limit and shows
     * the collapse icon.
     */
    private void setExpandBtnState(boolean isFoldByDefault) {
        if (isFoldByDefault) {
            contentView.setMaxLines(2);
            expandView.setText("展开");
            expandView.setCompoundDrawablesWithIntrinsicBounds(null, null, expandIcon, null);
        } else {
            contentView.setMaxLines(Integer.MAX_VALUE);
            expandView.setText("收起");
            expandView.setCompoundDrawablesWithIntrinsicBounds(null, null, collapseIcon, null);
        }
    }

    public void setArticleInfo(ArticleListBean articleBean) {
        // Padding is applied on every bind, even for a null bean, which then returns and leaves
        // the views as they were.
        setPadding(horizontalPadding, horizontalPadding, horizontalPadding, 0);
        if (articleBean == null) {
            return;
        }
        if (TextUtils.isEmpty(articleBean.content)) {
            contentView.setVisibility(GONE);
            expandView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            contentView.setText(articleBean.content);
            if (needsExpand(articleBean.content)) {
                expandView.setVisibility(VISIBLE);
                setExpandBtnState(articleBean.contentIsFold);
            } else {
                expandView.setVisibility(GONE);
            }
        }
    }

    public TextView getTvExpand(){
        return expandView;
    }
}
