/*
 * Builds one row of the search-history list entirely in code: a clock-style icon, a single-line
 * history text that fills the remaining width, and a tappable delete icon, followed by a thin grey
 * divider. The caller fills the text through setHistory and gets the delete icon through
 * getIvDelete so it can attach its own click handling.
 */
package com.zensavik.dia.article.search.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource4.ResourceIds;

import com.zensavik.dia.common.utils.ScreenUtils;

public class ArticleSearchHistoryItemWidget extends LinearLayout {
    /**
     * Delete icon, exposed by getIvDelete so the owner of the row (for example an adapter) can
     * react to taps on it.
     */
    private ImageView ivDelete;
    private TextView tvHistory;
    /**
     * Base spacing in pixels, from ScreenUtils.dp2px for 15; it sets the delete icon's padding,
     * the divider's left indent and, through iconPad, the text gap.
     */
    private int padding;

    public View getIvDelete() {
        return ivDelete;
    }

    public void setHistory(String history) {
        this.tvHistory.setText(history);
    }

    public ArticleSearchHistoryItemWidget(Context context) {
        this(context, null);
    }

    public ArticleSearchHistoryItemWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleSearchHistoryItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        padding = ScreenUtils.dp2px(getContext(), 15f);
        // Gap between the leading icon and the text, two fifths of padding; with padding 45 this
        // gives 45 * 2 / 5 = 18.
        int iconPad = padding * 2 / 5;

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);

        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView iv = new ImageView(getContext());
        iv.setImageResource(ResourceIds.article_search_history_time);
        container.addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvHistory = new TextView(getContext());
        tvHistory.setTextColor(0xff222222);
        tvHistory.setTextSize(14);
        tvHistory.setMaxLines(1);
        tvHistory.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 makes the text take whatever width the two icons leave, so long
        // entries are cut with an ellipsis rather than pushing the delete icon off screen.
        LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        param.leftMargin = iconPad;
        container.addView(tvHistory, param);

        ivDelete = new ImageView(getContext());
        ivDelete.setImageResource(ResourceIds.article_search_history_delete);
        // Padding on all four sides enlarges the delete icon's touch area without changing the
        // image size.
        ivDelete.setPadding(padding, padding, padding, padding);
        container.addView(ivDelete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        View line = new View(getContext());
        line.setBackgroundColor(0xffebebeb);
        LayoutParams lineParam = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getContext(), 0.5f));
        // The divider starts at the same indent as padding, so it does not run to the row's left
        // edge.
        lineParam.leftMargin = padding;
        addView(line, lineParam);
    }
}
