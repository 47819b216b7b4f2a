/*
 * Builds a fixed-height title bar as a FrameLayout holding an image button at the start, a
 * single-line centred title and an optional thin line along the bottom. The three-argument
 * constructor reads styled attributes into fields and computes the 48dp button size. Only then
 * does it call init(), which adds the child views in order from those fields. A tap on the button
 * goes to the registered OnTitleBtnClickListener with TitleBtnType.BACK, or finishes the Activity
 * the view was created with when no listener is set. setTitleText changes the text after
 * construction.
 */
package com.lornerel.platform.yystitlelayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 标题栏：左侧返回按钮、中间标题、可选底部线条
 */
public class LorneRelTitleNormalLayout extends FrameLayout {
    /**
     * Used to create every child view and, in the button's click handler, cast to the Activity to
     * finish.
     */
    private Context context;
    private ImageButton ibReturn;

    private TextView tvTitleTextView;

    private OnTitleBtnClickListener onTitleBtnClickListener;
    //********************以下为属性配置***********************
    //左侧返回按钮
    private Drawable returnBtnDrawable;
    //中间textview
    private String titleText;

    //中间textView相关属性
    private int titleTextColor;
    /**
     * Pixel value read from attributes and handed to ViewCreateUtils.createTextView.
     */
    private int titleTextSize;
    private boolean titleTextIsBold;
    /**
     * Zero means no bottom line is added.
     */
    private int bottomLineColor;

    //图片按钮的大小
    private int imageBtnSize;


    public LorneRelTitleNormalLayout(Context context) {
        this(context, null);
    }

    /**
     * Converts dp to whole pixels with the system display density, rounding to nearest: at density
     * 3, 0.5dp gives 1.5 + 0.5 = 2px and 48dp gives 144.5, truncated to 144px.
     */
    private int dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Relies on every attribute field and imageBtnSize being set first, which the constructor does
     * before calling this.
     */
    private void init() {
        initReturnBtn();
        initTitle();
        initBottomLine();
    }

    private void initBottomLine() {
        // A colour of 0 (fully transparent) counts as "not set", so asking for a transparent line
        // adds no view at all.
        if (bottomLineColor != 0) {
            View bottomLine = new View(context);
            bottomLine.setBackgroundColor(bottomLineColor);
            // Half a dp rounds to at least 1px on common densities, e.g. density 1 gives 0.5 + 0.5
            // = 1px.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(0.5f));
            layoutParams.gravity = Gravity.BOTTOM;
            addView(bottomLine, layoutParams);
        }
    }

    private void initReturnBtn() {
        if (returnBtnDrawable != null) {
            // Square of imageBtnSize placed at the FrameLayout's default top-start corner.
            ibReturn = ViewCreateUtils.createImageButton(context, returnBtnDrawable);
            addView(ibReturn, new LayoutParams(imageBtnSize, imageBtnSize));
            ibReturn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //如果设置了点击监听则不直接finish
                    if (onTitleBtnClickListener != null) {
                        onTitleBtnClickListener.onClickView(view, TitleBtnType.BACK);
                    } else {
                        ((Activity) context).finish();
                    }
                }
            });
        }
    }

    /**
     * The title spans the full width at button height with equal left and right margins, so
     * centred text stays centred in the bar and never runs under the button.
     */
    private void initTitle() {
        tvTitleTextView = ViewCreateUtils.createTextView(context, titleText, titleTextColor, titleTextSize, titleTextIsBold);
        tvTitleTextView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, imageBtnSize);
        layoutParams.gravity = Gravity.CENTER;
        if (returnBtnDrawable != null) {
            // The right margin mirrors the left one so the title's centre stays on the bar's
            // centre even though only the left side has a button.
            layoutParams.rightMargin = layoutParams.leftMargin = imageBtnSize;
        } else {
            // With no button, the title keeps a 16dp gap on each side.
            layoutParams.rightMargin = layoutParams.leftMargin = dp2px(16);
        }
        addView(tvTitleTextView, layoutParams);
    }

    /***
     * 设置标题按钮的点击事件
     */
    public void setOnTitleBtnClickListener(OnTitleBtnClickListener onTitleBtnClickListener) {
        this.onTitleBtnClickListener = onTitleBtnClickListener;
    }

    /**
     * 修改标题值
     *
     * @param titleText
     */

    public void setTitleText(String titleText) {
        // Does nothing until initTitle has run; the constructor always runs it, so any call after
        // construction updates both the field and the view.
        if (tvTitleTextView != null) {
            this.titleText = titleText;
            tvTitleTextView.setText(titleText);
        }
    }

    public LorneRelTitleNormalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorneRelTitleNormalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Values come from XML or the default style; the array is recycled only after every value
        // has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LorneRelTitleNormalLayout,
                defStyleAttr, 0);
        //设置左侧按钮图标,默认为返回图标
        returnBtnDrawable = typedArray.getDrawable(R.styleable.LorneRelTitleNormalLayout_yys_common_title_return_btn);
        if (returnBtnDrawable == null) {
            // Falls back to the bundled icon, so a button is still shown when the attribute is
            // absent.
            returnBtnDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_return_black);
        }
        //设置中间标题相关属性
        titleText = typedArray.getString(R.styleable.LorneRelTitleNormalLayout_yys_common_title_text);
        titleTextColor = typedArray.getColor(R.styleable.LorneRelTitleNormalLayout_yys_common_title_text_color, Color.parseColor("#ff333740"));
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.LorneRelTitleNormalLayout_yys_common_title_text_size, 18);
        titleTextIsBold = typedArray.getBoolean(R.styleable.LorneRelTitleNormalLayout_yys_common_title_text_is_bold, true);
        //底部线条颜色
        bottomLineColor = typedArray.getColor(R.styleable.LorneRelTitleNormalLayout_yys_common_title_bottom_line_color, 0);

        typedArray.recycle();

        // Must be set before init(), which sizes the button, the title height and the margins from
        // it.
        imageBtnSize = dp2px(48f);
        init();
    }
}
