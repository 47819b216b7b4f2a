/*
 * Builds a title bar whose top row is a horizontal LinearLayout holding a start button, a weighted
 * title and optional feedback and share image buttons, with an optional bottom line on the
 * FrameLayout itself. The constructor reads styled attributes, sets the 48dp button size and calls
 * init(). init() creates the row, adds the children left to right and runs changeTitleLocation
 * last. That method sets the title's margins from the left and right button widths, so the text
 * sits at the bar's centre rather than the centre of the leftover space. setTitleText reruns it,
 * feedback and share taps reach the OnTitleBtnClickListener, and the start button always finishes
 * the Activity.
 */
package com.lornerel.platform.yystitlelayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 标题栏：左侧返回按钮、中间标题、右侧反馈和分享按钮
 */
public class LorneRelTitleWithRightBtnLayout extends FrameLayout {
    private Context context;
    /**
     * Row holding the buttons and the title; the bottom line is added to the FrameLayout, outside
     * this row.
     */
    private LinearLayout llBtnLayout;
    private ImageButton ibReturn;
    //用于显示feedBack
    private ImageButton ibFeedBack;
    //用于显示Share
    private ImageButton ibShare;
    private TextView tvTitleTextView;

    private OnTitleBtnClickListener onTitleBtnClickListener;
    //********************以下为属性配置***********************
    //左侧返回按钮
    private Drawable returnBtnDrawable;
    //右侧按钮图标
    private Drawable feedbackBtnDrawable;
    /**
     * Null when the attribute is missing; then no share button is created and it adds nothing to
     * the right width.
     */
    private Drawable shareBtnDrawable;
    //中间textview
    private String titleText;

    //中间textView相关属性
    private int titleTextColor;
    private int titleTextSize;
    private boolean titleTextIsBold;
    private int bottomLineColor;

    //图片按钮的大小
    private int imageBtnSize;


    public LorneRelTitleWithRightBtnLayout(Context context) {
        this(context, null);
    }

    /**
     * The margin pushes the weighted title toward the narrower side so the whole bar becomes the
     * centring frame. Example at density 3: left is 144px and two right buttons make 288px, so
     * leftMargin becomes 144. The title's box then runs from 288px to width − 288px, symmetric
     * about the centre. Equal sides need no margin, and text too wide to fit between the buttons
     * gets both margins dropped so it has all the room.
     */
    private void changeTitleLocation() {
        int leftBtnWidth = getLeftBtnWidth();
        int rightBtnWidth = getRightBtnWidth();
        // Measures the trimmed text in pixels with the view's own paint, so the fit test below
        // reflects the font size and boldness.
        int titleWidth = (int) tvTitleTextView.getPaint().measureText(tvTitleTextView.getText().toString().trim());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitleTextView.getLayoutParams();

        if (leftBtnWidth == rightBtnWidth) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;

        } else if (titleWidth >= getResources().getDisplayMetrics().widthPixels - leftBtnWidth - rightBtnWidth) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;

        } else if (leftBtnWidth > rightBtnWidth) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = (leftBtnWidth - rightBtnWidth);

        } else {
            layoutParams.leftMargin = (rightBtnWidth - leftBtnWidth);
            layoutParams.rightMargin = 0;

        }
        tvTitleTextView.setLayoutParams(layoutParams);
    }

    /**
     * Counts one button width on the left whatever the return button's state.
     */
    private int getLeftBtnWidth() {
        return imageBtnSize;
    }

    /**
     * Adds one button width for each right button that exists and is VISIBLE: both shown gives 2 ×
     * imageBtnSize, none gives 0.
     */
    private int getRightBtnWidth() {
        int rightWidth = 0;
        if (ibShare != null && ibShare.getVisibility() == View.VISIBLE) {
            rightWidth = (rightWidth + imageBtnSize);
        }
        if (ibFeedBack != null && ibFeedBack.getVisibility() == View.VISIBLE) {
            rightWidth = (rightWidth + imageBtnSize);
        }
        return rightWidth;
    }

    private void init() {
        //中间标题改变了或者右边按钮改变就去改变标题的位置
        llBtnLayout = new LinearLayout(context);
        llBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Row is pinned to button height at the top of the FrameLayout.
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, imageBtnSize);
        addView(llBtnLayout, layoutParams);
        initReturnBtn();
        initTitle();
        initBottomLine();
        initRightBtn();
        // Must run last, because it reads the title view and the right buttons that the calls
        // above create; the add order return, title, right makes the row read left to right.
        changeTitleLocation();
    }

    private void initBottomLine() {
        if (bottomLineColor != 0) {
            View bottomLine = new View(context);
            bottomLine.setBackgroundColor(bottomLineColor);
            // Uses the shared ViewCreateUtils.dp2px, with the same rounding as the other bars.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ViewCreateUtils.dp2px(0.5f));
            layoutParams.gravity = Gravity.BOTTOM;
            addView(bottomLine, layoutParams);
        }
    }

    private void initReturnBtn() {
        if (returnBtnDrawable != null) {
            ibReturn = ViewCreateUtils.createImageButton(context, returnBtnDrawable);
            llBtnLayout.addView(ibReturn, new LinearLayout.LayoutParams(imageBtnSize, imageBtnSize));
            // Unlike the feedback and share buttons, this tap never consults the listener and
            // always finishes the Activity.
            ibReturn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) context).finish();
                }
            });
        }
    }

    private void initRightBtn() {
        if (feedbackBtnDrawable != null) {
            // Each right button is created only when its drawable attribute is set; feedback is
            // added before share, so it sits nearer the title.
            ibFeedBack = ViewCreateUtils.createImageButton(context, feedbackBtnDrawable);
            llBtnLayout.addView(ibFeedBack, new LinearLayout.LayoutParams(imageBtnSize, imageBtnSize));
            ibFeedBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are dropped silently until a listener is registered.
                    if (onTitleBtnClickListener != null) {
                        onTitleBtnClickListener.onClickView(view, TitleBtnType.FEEDBACK);
                    }
                }
            });
        }
        //配置了分享图标时在后面创建分享按钮
        if (shareBtnDrawable != null) {
            ibShare = ViewCreateUtils.createImageButton(context, shareBtnDrawable);
            llBtnLayout.addView(ibShare, new LinearLayout.LayoutParams(imageBtnSize, imageBtnSize));
            ibShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTitleBtnClickListener != null) {
                        onTitleBtnClickListener.onClickView(view, TitleBtnType.SHARE);
                    }
                }
            });
        }
    }

    private void initTitle() {
        tvTitleTextView = ViewCreateUtils.createTextView(context, titleText, titleTextColor, titleTextSize, titleTextIsBold);
        tvTitleTextView.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the title fill whatever the buttons leave; the margins from
        // changeTitleLocation then narrow that space.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, imageBtnSize, 1);
        llBtnLayout.addView(tvTitleTextView, layoutParams);
    }

    /**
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
        if (tvTitleTextView != null) {
            this.titleText = titleText;
            tvTitleTextView.setText(titleText);
            // Recomputing matters because a longer text can switch to the no-margin branch, and a
            // shorter one can switch back.
            changeTitleLocation();
        }
    }


    public LorneRelTitleWithRightBtnLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorneRelTitleWithRightBtnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // All values are read before recycle; feedback and share default to null, the title colour
        // and boldness to fixed fallbacks.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LorneRelTitleWithRightBtnLayout,
                defStyleAttr, 0);
        //设置左侧按钮图标,默认为返回图标
        returnBtnDrawable = typedArray.getDrawable(R.styleable.LorneRelTitleWithRightBtnLayout_yys_common_title_return_btn);
        if (returnBtnDrawable == null) {
            returnBtnDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_return_black);
        }

        //设置右侧按钮相关属性(可配置)
        feedbackBtnDrawable = typedArray.getDrawable(R.styleable.LorneRelTitleWithRightBtnLayout_yys_common_title_feedback_btn);
        shareBtnDrawable = typedArray.getDrawable(R.styleable.LorneRelTitleWithRightBtnLayout_yys_common_title_share_btn);
        //设置中间标题相关属性
        titleText = typedArray.getString(R.styleable.LorneRelTitleWithRightBtnLayout_yys_common_title_text);
        titleTextColor = typedArray.getColor(R.styleable.LorneRelTitleWithRightBtnLayout_yys_common_title_text_color, Color.parseColor("#ff333740"));
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.LorneRelTitleWithRightBtnLayout_yys_common_title_text_size, 18);
        titleTextIsBold = typedArray.getBoolean(R.styleable.LorneRelTitleWithRightBtnLayout_yys_common_title_text_is_bold, true);
        //底部线条颜色
        bottomLineColor = typedArray.getColor(R.styleable.LorneRelTitleWithRightBtnLayout_yys_common_title_bottom_line_color, 0);

        typedArray.recycle();

        // Set before init(), which sizes the row, every button and the title height from it.
        imageBtnSize = ViewCreateUtils.dp2px(48f);
        init();
    }
}
