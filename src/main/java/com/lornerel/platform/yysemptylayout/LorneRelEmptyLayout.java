/*
 * A FrameLayout that adds its own vertical container, holding an image above a description text,
 * as its first child during construction. Children inflated from XML come after it. showEmptyView
 * shows that container and hides every later child, or does the reverse. When the container is
 * shown, the image and text depend on connectivity at that moment. The stored text, indicator and
 * drawable fields are shared between the setters and showEmptyView, so a later showEmptyView
 * re-renders whatever the setters last stored. Taps on the description are forwarded to the
 * registered OnEmptyLayoutClickListener.
 */
package com.lornerel.platform.yysemptylayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class LorneRelEmptyLayout extends FrameLayout implements IEmptyLayoutContract {
    private Context context;
    private OnEmptyLayoutClickListener onEmptyLayoutClickListener;

    private Drawable emptyDrawable;
    private int emptyDrawableWidth;
    private int emptyDrawableHeight;
    /**
     * Can stay null from attributes; the setEmptyText overloads replace null or empty text with a
     * fixed placeholder.
     */
    private String emptyText;
    private int emptyTextColor;
    private int emptyTextSize;
    private int emptyTextTopMargin;
    /**
     * The substring of emptyText drawn in textIndicatorColor; an empty value means no highlight.
     */
    private String textIndicator;
    private int textIndicatorColor;
    private boolean textIndicatorColorIsBold;
    private int emptyLayoutTopMargin;
    /**
     * Gravity 2 centers the container; gravity 1 puts it near the top, centered horizontally, with
     * a top margin. Any other value leaves the default FrameLayout params.
     */
    private int emptyLayoutTopGravity;
    /**
     * Starts from the attribute and then tracks the last showEmptyView argument.
     */
    private boolean defaultShow;

    private LinearLayout llEmptyLayout;
    private ImageView ivEmpty;
    private TextView tvEmptyDesc;

    public LorneRelEmptyLayout(Context context) {
        this(context, null);
    }

    public LorneRelEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The container is added here, before any XML children are inflated, which puts it at child
     * index 0, where setOtherViewState expects it.
     */
    public LorneRelEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LorneRelEmptyLayout, defStyleAttr, 0);
        emptyDrawable = attributes.getDrawable(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_drawable);
        emptyDrawableWidth = attributes.getDimensionPixelSize(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_drawable_width, LayoutParams.WRAP_CONTENT);
        emptyDrawableHeight = attributes.getDimensionPixelSize(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_drawable_height, LayoutParams.WRAP_CONTENT);
        emptyText = attributes.getString(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_empty_desc_text);
        emptyTextColor = attributes.getColor(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_empty_desc_text_color, Color.parseColor("#ffa5a9ad"));
        // The size is converted to sp (fallback 15 sp), since it is later passed to setTextSize, which reads it as sp.
        emptyTextSize = Math.round(attributes.getDimension(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_empty_desc_text_size, 15 * getResources().getDisplayMetrics().scaledDensity) / getResources().getDisplayMetrics().scaledDensity);
        emptyTextTopMargin = attributes.getDimensionPixelSize(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_empty_desc_text_top_margin, EmptyViewUtils.dp2px(10));
        textIndicator = attributes.getString(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_empty_desc_text_indicator);
        textIndicatorColor = attributes.getColor(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_empty_desc_text_indicator_color, Color.parseColor("#ff2cc17b"));
        textIndicatorColorIsBold = attributes.getBoolean(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_empty_desc_text_indicator_bold, false);
        emptyLayoutTopMargin = attributes.getDimensionPixelSize(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_top_margin, EmptyViewUtils.dp2px(49.5f));
        emptyLayoutTopGravity = attributes.getInt(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_gravity, 2);
        defaultShow = attributes.getBoolean(R.styleable.LorneRelEmptyLayout_yys_common_empty_layout_default_show, false);
        attributes.recycle();

        // Falls back to a bundled default image when no drawable attribute is given.
        if (emptyDrawable == null) {
            emptyDrawable = ContextCompat.getDrawable(context, R.mipmap.empty_default);
        }

        init();
    }

    private void init() {
        llEmptyLayout = new LinearLayout(context);
        llEmptyLayout.setOrientation(LinearLayout.VERTICAL);
        llEmptyLayout.setGravity(Gravity.CENTER);

        LayoutParams emptyLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // For example, with gravity 1 and no margin attribute, the container sits 49.5 dp below
        // the top, which is 99 px at density 2.
        if (emptyLayoutTopGravity == 2) {
            emptyLayoutParams.gravity = Gravity.CENTER;
        } else if (emptyLayoutTopGravity == 1) {
            emptyLayoutParams.topMargin = emptyLayoutTopMargin;
            emptyLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        addView(llEmptyLayout, emptyLayoutParams);

        // The image is added before the text, so it appears above the text in the vertical
        // container.
        initEmptyImageView();
        initEmptyDesc();

        // At start only the container's visibility follows the attribute; other children are not
        // hidden until showEmptyView runs.
        llEmptyLayout.setVisibility(defaultShow ? View.VISIBLE : View.GONE);
    }

    private void initEmptyDesc() {
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvEmptyDesc = EmptyViewUtils.createTextView(context, "", emptyTextSize, emptyTextColor, false, textViewParams);
        // The single margin value is used as both top and bottom padding, so the text is spaced
        // evenly above and below.
        tvEmptyDesc.setPadding(0, emptyTextTopMargin, 0, emptyTextTopMargin);
        llEmptyLayout.addView(tvEmptyDesc);

        // Only the text is clickable, not the image; the listener always receives position 0.
        tvEmptyDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEmptyLayoutClickListener != null) {
                    onEmptyLayoutClickListener.onClick(v, 0);
                }
            }
        });

        // Renders the attribute text; if the text or indicator is empty, this goes through the
        // one-argument overload, which applies the placeholder and clears the indicator.
        setEmptyText(emptyText, textIndicator, textIndicatorColor);
    }

    private void initEmptyImageView() {
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(emptyDrawableWidth, emptyDrawableHeight);
        ivEmpty = EmptyViewUtils.createImageView(context, emptyDrawable, imageViewParams);
        llEmptyLayout.addView(ivEmpty);
    }

    /**
     * A null drawable is ignored. The stored drawable is what showEmptyView restores after the
     * offline image has replaced it.
     */
    public void setEmptyDrawable(Drawable drawable) {
        if (ivEmpty == null || drawable == null) {
            return;
        }
        emptyDrawable = drawable;
        ivEmpty.setImageDrawable(emptyDrawable);
    }

    /**
     * 设置文字内容
     *
     * @param text 文字内容
     */
    public void setEmptyText(String text) {
        // TextUtils.isEmpty treats null and "" the same, so both give the placeholder.
        if (TextUtils.isEmpty(text)) {
            emptyText = "暂无数据";
        } else {
            emptyText = text;
        }

        tvEmptyDesc.setText(emptyText);
        // Clearing the indicator makes the next showEmptyView redraw this text without a
        // highlight.
        textIndicator = "";
    }

    /**
     * 设置文字内容，以及需要变化颜色的文字内容
     *
     * @param text            文字内容
     * @param textIndicator   变化颜色的文字内容
     * @param textIndicatorColor 变化颜色的文字内容的颜色
     */
    public void setEmptyText(String text, String textIndicator, int textIndicatorColor) {
        // Either value being empty means there is nothing to highlight, so the plain path is used.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(textIndicator)) {
            setEmptyText(text);
            return;
        }

        emptyText = text;
        this.textIndicator = textIndicator;

        // Only the first occurrence is styled. For "No data, retry" with indicator "retry", the
        // span covers indices 9 to 14.
        SpannableString spannableString = new SpannableString(text);
        int indicatorStart = text.indexOf(textIndicator);
        int indicatorEnd = text.indexOf(textIndicator) + textIndicator.length();
        // If the indicator is not in the text, the text is shown unstyled, but the indicator stays
        // stored.
        if (indicatorStart < 0) {
            tvEmptyDesc.setText(spannableString);
            return;
        }

        // Bold comes only from the XML attribute; no setter changes it.
        if (textIndicatorColorIsBold) {
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), indicatorStart, indicatorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A color of 0 keeps the previously stored color; a nonzero color replaces it for this and
        // later renders.
        if (textIndicatorColor != 0) {
            this.textIndicatorColor = textIndicatorColor;
        }
        spannableString.setSpan(new ForegroundColorSpan(this.textIndicatorColor), indicatorStart, indicatorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEmptyDesc.setText(spannableString);
    }

    public void setOnEmptyLayoutClickListener(OnEmptyLayoutClickListener onEmptyLayoutClickListener) {
        this.onEmptyLayoutClickListener = onEmptyLayoutClickListener;
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // Stored so that defaultShow always reflects the last requested state.
        defaultShow = isShow;
        if (isShow) {
            setOtherViewState(false);

            // Connectivity is checked on every show, so the image and text switch back once the
            // network returns.
            if (EmptyViewUtils.isNetworkConnected(context)) {
                // Restores the stored drawable and text, since an earlier offline call may have
                // replaced both in the views.
                ivEmpty.setImageDrawable(emptyDrawable);
                setEmptyText(emptyText, textIndicator, textIndicatorColor);
            } else {
                // This sets the view text directly, so the stored text and indicator are kept.
                tvEmptyDesc.setText("网络异常");
                ivEmpty.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty_icon_no_network));
            }

            llEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            setOtherViewState(true);
            llEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starting at index 1 skips the empty container, which is assumed to be child 0; any view
     * added at index 0 later would break this.
     */
    private void setOtherViewState(boolean isShow) {
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i) != null) {
                getChildAt(i).setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }
}
