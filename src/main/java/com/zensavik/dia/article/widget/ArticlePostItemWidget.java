/*
 * Builds, entirely in code, one article row for a list. The row has a bold title, a body excerpt
 * with an optional square cover, and a frame in which an author row on the start side overlaps a
 * row of read, comment and praise counters plus a hidden more button on the end side, followed by
 * a thin divider. The constructor creates every child once in that vertical order. bindArticle
 * then fills the children from an ArticleListBean, first resetting the title, the more button and
 * the background to defaults so a recycled row does not keep another article's state.
 * setTitleState, setDeleteArticleBtnState, setItemBackground, setTitleText and setTrackInfo adjust
 * that state after binding, and the author row's click handler reads authorId, articleId and
 * trackSource at the moment of the click.
 */
package com.zensavik.dia.article.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.common.utils.spannablestring.CenterAlignImageSpan;

import app.router3.RouterJumpUtils;

import resources.DrawableIds;
import app.resource4.ResourceIds;

import app.ui.listener.DebouncedClickListener;

/**
 * The widget has left and top padding but no right padding. Each full-width child instead carries
 * its own right margin or padding of horizontalPadding, so end-side spacing has to be kept by hand
 * whenever children change.
 */
public class ArticlePostItemWidget extends LinearLayout {
    private int verticalPadding;
    private int thumbSize;
    private int maxNameWidth;
    private int imageCorner;
    private int horizontalPadding;
    /**
     * Gap between a counter's icon and its text, set to a third of horizontalPadding by integer
     * division. For example, 45 px gives 15 px, and 46 px also gives 15 px.
     */
    private int drawablePadding;


    public String trackFrom;
    /**
     * Goes into the route JSON when the author row is clicked. setTrackInfo sets it, and it stays
     * null until then because the constructor initializes only trackFrom.
     */
    public String trackSource;


    /**
     * Both ids start as empty strings and are overwritten on every non-null bind. The author row
     * click does nothing while authorId is empty, so a row that was never bound never navigates.
     */
    public String authorId;
    public String articleId;

    private TextView titleView;
    private TextView contentView;
    private ImageView coverView;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView timeView;
    /**
     * These views are exposed so callers can update counters or attach handlers. bindArticle
     * overwrites their text, and the praise icon, on every bind.
     */
    public TextView readCountView;
    public TextView commentCountView;
    public TextView praiseCountView;
    public ImageView deleteBtnView;

    public View dividerView;

    private LinearLayout contentRow;
    private LinearLayout actionBar;

    public ArticlePostItemWidget(Context context) {
        this(context, null);
    }

    public ArticlePostItemWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticlePostItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        trackFrom = "";
        authorId = "";
        articleId = "";

        // Children are added as title, content row, then the frame and divider from buildLayout.
        // The call order below is what puts the title on top and the divider last.
        setOrientation(VERTICAL);
        verticalPadding = ScreenUtils.dp2px(10f);
        thumbSize = ScreenUtils.dp2px(80f);
        maxNameWidth = ScreenUtils.dp2px(80f);
        imageCorner = ScreenUtils.dp2px(3f);
        horizontalPadding = ScreenUtils.dp2px(15f);
        drawablePadding = horizontalPadding / 3;

        // Right padding is zero so the more button's own right padding can reach the edge;
        // setDeleteArticleBtnState supplies the gap when the button is hidden.
        setPadding(horizontalPadding, horizontalPadding, 0, 0);
        addTitleView();
        addContentRow();
        buildLayout();
    }

    private void buildLayout() {
        // A FrameLayout lets the author row and the action bar share one line. The author row is
        // start-aligned and the bar end-aligned, both vertically centred. How far the author row
        // reaches is limited by the nickname's max width, not by the frame.
        FrameLayout contentLayout = new FrameLayout(getContext());
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentLayout);

        addAuthorRow(contentLayout);
        addActionBar(contentLayout);

        dividerView = new View(getContext());
        dividerView.setBackgroundColor(0xfff4f4f4);
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getContext(), 0.5f));
        // The right margin matches the title and content row, because the widget itself has no
        // right padding.
        dividerParams.rightMargin = horizontalPadding;
        dividerView.setLayoutParams(dividerParams);
        addView(dividerView);
    }

    private void addActionBar(FrameLayout parent) {
        actionBar = new LinearLayout(getContext());
        actionBar.setOrientation(LinearLayout.HORIZONTAL);
        actionBar.setGravity(Gravity.CENTER_VERTICAL);
        // The middle dividers act as fixed gaps between counters. setDeleteArticleBtnState later
        // adds an end divider whenever the more button is hidden.
        actionBar.setDividerDrawable(ContextCompat.getDrawable(getContext(), DrawableIds.divider_15dp_color_00000000_width));
        actionBar.setShowDividers(SHOW_DIVIDER_MIDDLE);
        FrameLayout.LayoutParams actionParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        actionBar.setLayoutParams(actionParams);
        parent.addView(actionBar);

        readCountView = createActionText(ResourceIds.article_see);
        actionBar.addView(readCountView);

        commentCountView = createActionText(ResourceIds.article_comment);
        actionBar.addView(commentCountView);

        // Starts with the not-praised icon; bindArticle swaps in the praised icon when the bean's
        // like flag is set.
        praiseCountView = createActionText(ResourceIds.article_praise_not);
        actionBar.addView(praiseCountView);

        deleteBtnView = new ImageView(getContext());
        // While this button is visible, its right padding of horizontalPadding supplies the
        // spacing at the end edge.
        deleteBtnView.setPadding(0, verticalPadding, horizontalPadding, verticalPadding);
        deleteBtnView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        deleteBtnView.setImageResource(ResourceIds.article_more);
        // Stays hidden until setDeleteArticleBtnState(true). getArticleDeleteBtn hands it out so a
        // caller can attach a click handler.
        deleteBtnView.setVisibility(View.GONE);

        actionBar.addView(deleteBtnView);
    }

    /**
     * Builds one counter label with its icon on the start side, so it follows right-to-left
     * layouts. Its vertical padding equals the author row's, so both halves of the shared frame
     * get the same height.
     */
    private TextView createActionText(int drawableRes) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(12f);
        textView.setTextColor(0xff999999);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(0, verticalPadding, 0, verticalPadding);
        textView.setCompoundDrawablePadding(drawablePadding);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), drawableRes), null, null, null);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private void addContentRow() {
        contentRow = new LinearLayout(getContext());
        contentRow.setOrientation(HORIZONTAL);
        contentRow.setDividerDrawable(ContextCompat.getDrawable(getContext(), DrawableIds.divider_18dp_color_00000000_width));
        // LinearLayout draws no divider next to a GONE child, so the gap between excerpt and cover
        // appears only while the cover is visible.
        contentRow.setShowDividers(SHOW_DIVIDER_MIDDLE);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = verticalPadding;
        contentParams.rightMargin = horizontalPadding;
        contentRow.setLayoutParams(contentParams);
        addView(contentRow);

        contentView = new TextView(getContext());
        contentView.setTextSize(14f);
        contentView.setTextColor(0xff666666);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setMaxLines(2);
        // Zero width with weight 1 gives the excerpt all the width the fixed-size cover leaves
        // over.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        contentRow.addView(contentView);

        coverView = new ImageView(getContext());
        coverView.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
        coverView.setVisibility(GONE);
        contentRow.addView(coverView);
    }

    private void addTitleView() {
        titleView = new TextView(getContext());
        titleView.setTextSize(16f);
        titleView.setTextColor(0xff222222);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(2);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.rightMargin = horizontalPadding;
        titleView.setLayoutParams(titleParams);
        addView(titleView);
    }

    /**
     * The avatar is a square with sides of horizontalPadding, followed by the nickname and the
     * time. The whole row is a single click target that opens the author's homepage route.
     */
    private void addAuthorRow(FrameLayout parent) {
        LinearLayout infoRow = new LinearLayout(getContext());
        infoRow.setOrientation(LinearLayout.HORIZONTAL);
        infoRow.setGravity(Gravity.CENTER_VERTICAL);
        infoRow.setPadding(0, verticalPadding, 0, verticalPadding);
        infoRow.setDividerDrawable(ContextCompat.getDrawable(getContext(), DrawableIds.divider_5dp_color_00000000_width));
        infoRow.setShowDividers(SHOW_DIVIDER_MIDDLE);
        FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        infoRow.setLayoutParams(rowParams);
        parent.addView(infoRow);

        avatarView = new ImageView(getContext());
        avatarView.setLayoutParams(new LinearLayout.LayoutParams(horizontalPadding, horizontalPadding));
        infoRow.addView(avatarView);

        nicknameView = new TextView(getContext());
        // Nickname and time sizes are given in dip, so unlike the sp-sized title, excerpt and
        // counters, they do not follow the system font scale.
        nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        nicknameView.setTextColor(0xff999999);
        nicknameView.setEllipsize(TextUtils.TruncateAt.END);
        nicknameView.setMaxLines(1);
        // Caps the nickname at maxNameWidth and ellipsizes it. This limits how far the author row
        // can reach toward the end-aligned action bar in the shared frame.
        nicknameView.setMaxWidth(maxNameWidth);
        nicknameView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        infoRow.addView(nicknameView);

        timeView = new TextView(getContext());
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        timeView.setTextColor(0xff999999);
        timeView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        infoRow.addView(timeView);

        infoRow.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // authorId and articleId are read at click time, so the route always uses the
                // values from the latest bind.
                if (!TextUtils.isEmpty(authorId)) {
                    RouterJumpUtils.openRoute(getContext(), "md_user_homepage", authorId, "", RouterJumpUtils.buildRouterJson(trackSource, articleId, ""));
                }
            }
        });
    }

    /**
     * Returns null when the label resource is 0 or its drawable cannot be loaded; setTitleText
     * then shows the plain title. Otherwise the title gets a three-character padding prefix, and
     * the first character is covered by the label image. The other two characters stay as a gap
     * before the text.
     */
    private SpannableString createLabeledTitle(String title, @DrawableRes int labelDrawableRes) {
        if (labelDrawableRes == 0) {
            return null;
        }
        String labeledTitle = "　  " + title;
        SpannableString spannableString = new SpannableString(labeledTitle);
        Drawable drawable = ContextCompat.getDrawable(getContext(), labelDrawableRes);
        if (drawable == null) {
            return null;
        }
        // A drawable with unset bounds has zero size, so the bounds are set to its intrinsic width
        // and height before it goes into the span.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, 1);
        return spannableString;
    }

    /**
     * With a cover, the excerpt gets three lines beside the square thumbnail; without one, it gets
     * two lines across the full width. Setting maxLines in both branches keeps a row that earlier
     * had a cover from keeping three lines.
     */
    private void bindContent(ArticleListBean data) {
        contentView.setText(data.getContent());
        if (!TextUtils.isEmpty(data.imgUrl)) {
            coverView.setVisibility(VISIBLE);
            contentView.setMaxLines(3);
            // thumbSize is passed for both dimensions of the image URL and the view, and
            // imageCorner sets the rounding.
            ImageLoaderUtil.loadRoundImage(getContext(), coverView, ImageLoaderUtil.getQiniuImageUrlByMode0(data.imgUrl, thumbSize, thumbSize), imageCorner, ResourceIds.icon_placeholder_small);
        } else {
            contentView.setMaxLines(2);
            coverView.setVisibility(GONE);
        }
    }

    public View getArticleDeleteBtn() {
        return deleteBtnView;
    }

    /**
     * Resets the title to visible, the more button to hidden and the background to transparent
     * before the null check, so even a null bean clears these. Callers that want another state
     * must call the setters after this method.
     */
    public void bindArticle(ArticleListBean data) {
        setTitleState(true);
        setDeleteArticleBtnState(false);
        setItemBackground(false);

        if (data == null) {
            return;
        }
        // Concatenating with an empty string turns the ids into the strings that the route and the
        // click check use.
        this.authorId = data.userId + "";
        this.articleId = data.id + "";

        titleView.setText(data.title);
        bindContent(data);

        if (TextUtils.isEmpty(data.avatar)) {
            avatarView.setImageResource(ResourceIds.icon_placeholder_small_circle);
        } else {
            ImageLoaderUtil.loadCircleImage(avatarView, data.avatar, ResourceIds.icon_placeholder_small_circle);
        }

        nicknameView.setText(data.nickName);
        timeView.setText(data.showTimeFormat);
        readCountView.setText(data.getReadCount());
        commentCountView.setText(data.getCommentCountStr());
        praiseCountView.setText(data.getPraiseCountStr());

        // The praise icon is chosen from the like flag on every bind, replacing the not-praised
        // icon that createActionText set initially.
        Drawable likeIconDrawable = ContextCompat.getDrawable(getContext(), data.like ? ResourceIds.article_praise : ResourceIds.article_praise_not);
        praiseCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(likeIconDrawable, null, null, null);
        dividerView.setVisibility(data.isShowLastItemDivider ? View.VISIBLE : View.GONE);
    }

    /**
     * The time's visibility is applied after bindArticle because bindArticle never touches it. A
     * row bound here with false stays hidden through later plain bindArticle calls.
     */
    public void bindArticleShowTime(ArticleListBean data, boolean showTime) {
        bindArticle(data);
        timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
    }

    public void setTrackInfo(String trackSource, String trackFrom) {
        this.trackFrom = trackFrom;
        this.trackSource = trackSource;
    }

    public void setItemBackground(boolean isWhiteBackground) {
        if (isWhiteBackground) {
            setBackgroundColor(0xffffffff);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setTitleText(String title, boolean addLabel) {
        // When addLabel is false, 0 is passed, which createLabeledTitle turns into null, so the
        // title is shown as plain text.
        int labelRes = addLabel ? ResourceIds.article_top_label : 0;
        SpannableString spannableString = createLabeledTitle(title, labelRes);
        if (spannableString == null) {
            titleView.setText(title);
        } else {
            titleView.setText(spannableString);
        }
    }

    /**
     * When the button is hidden, the bar also shows an end divider, giving the last counter a gap
     * before the edge in place of the button's right padding. SHOW_DIVIDER_MIDDLE +
     * SHOW_DIVIDER_END is 2 + 4 = 6, the same as OR-ing the two flags.
     */
    public void setDeleteArticleBtnState(boolean showDetail) {
        if (showDetail) {
            deleteBtnView.setVisibility(VISIBLE);
            actionBar.setShowDividers(SHOW_DIVIDER_MIDDLE);
        } else {
            deleteBtnView.setVisibility(GONE);
            actionBar.setShowDividers(SHOW_DIVIDER_MIDDLE + SHOW_DIVIDER_END);
        }
    }

    /**
     * Hiding the title also drops the content row's top margin to 0, so the excerpt starts right
     * at the widget's top padding instead of below an empty gap.
     */
    public void setTitleState(boolean showTitle) {
        if (showTitle) {
            titleView.setVisibility(VISIBLE);
            // The cast holds because addContentRow created these params as
            // LinearLayout.LayoutParams. Passing them back through setLayoutParams makes the new
            // margin take effect.
            LayoutParams contentParams = (LayoutParams) contentRow.getLayoutParams();
            contentParams.topMargin = verticalPadding;
            contentRow.setLayoutParams(contentParams);
        } else {
            titleView.setVisibility(GONE);
            LayoutParams contentParams = (LayoutParams) contentRow.getLayoutParams();
            contentParams.topMargin = 0;
            contentRow.setLayoutParams(contentParams);
        }
    }
}
