/*
 * Lays out comment tags as rounded, wrapping text chips for any tag list handed in. The
 * constructor converts the 30dp height, 10dp padding and 5dp margin into pixels once, and puts a
 * wrapping FlexboxLayout inside this frame. setTags then rebuilds that layout from scratch,
 * creating one view per usable tag through createTagView.
 */
package com.zensavik.dia.mycomments;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import resources.DrawableRes;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.mycomments.model.IMyCommentTag;

import java.util.List;

/**
 * 评论标签
 */
public class CommentsTags extends FrameLayout {

    private Context context;
    private FlexboxLayout flexLayout;
    private int tagHeight;
    private int tagMargin;
    private int tagPadding;

    public CommentsTags(Context context) {
        this(context, null);
    }

    public CommentsTags(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsTags(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Sizes are converted to pixels once here, so the chips do not react to a density change
        // until the view is rebuilt.
        tagHeight = ScreenUtils.dp2px(context, 30);
        tagPadding = ScreenUtils.dp2px(context, 10);
        tagMargin = ScreenUtils.dp2px(context, 5);
        flexLayout = new FlexboxLayout(context);
        flexLayout.setFlexWrap(FlexWrap.WRAP);
        addView(flexLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTags(List<? extends IMyCommentTag> mTags) {
        // Old chips are cleared first, so passing an empty or null list leaves the view blank
        // instead of keeping stale tags.
        flexLayout.removeAllViews();

        if (ListUtil.isEmpty(mTags)) {
            return;
        }
        for (IMyCommentTag mTag : mTags) {
            // Null tags and tags with empty names are skipped, so the chip count can be lower than
            // the list size.
            if (mTag == null || TextUtils.isEmpty(mTag.getTagName())) {
                continue;
            }
            flexLayout.addView(createTagView(mTag.getTagName()));
        }
    }

    private TextView createTagView(String text) {
        TextView tagView = new TextView(context);
        tagView.setText(text);
        tagView.setTextSize(12);
        tagView.setPadding(tagPadding, 0, tagPadding, 0);
        tagView.setTextColor(0xFFED5824);
        tagView.setGravity(Gravity.CENTER_VERTICAL);
        tagView.setBackground(ContextCompat.getDrawable(context, DrawableRes.shape_corners_15dp_solid_fffff6f3));
        // Every chip has a fixed 30dp height and wraps its text width, so a long name grows
        // sideways and the flexbox moves it to a new row.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, tagHeight);
        // The gap to the right reuses the 10dp padding value, while the gap below uses the 5dp
        // margin.
        layoutParams.rightMargin = tagPadding;
        layoutParams.bottomMargin = tagMargin;
        tagView.setLayoutParams(layoutParams);
        return tagView;
    }
}
