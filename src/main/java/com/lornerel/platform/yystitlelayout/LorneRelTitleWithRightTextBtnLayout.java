/*
 * Builds a title bar whose row holds a return image button, a weighted single-line title and a
 * padded text button on the right, plus an optional bottom line on the FrameLayout. The
 * constructor reads styled attributes, computes the 48dp button size and the 16dp text padding,
 * then calls init(). init() adds the children and centres the title through changeTitleLocation.
 * Unlike the image-button bar, both side widths depend on the views: the left counts only a
 * visible return button, and the right is the measured right text plus its padding. setTitleText
 * reruns the centring, taps on the right text reach OnRightTextBtnClickListener, and the return
 * button finishes the Activity.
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
 * 标题栏：左侧返回按钮、中间标题、右侧文字按钮
 */
public class LorneRelTitleWithRightTextBtnLayout extends FrameLayout {
    private Context context;
    private LinearLayout llBtnLayout;
    private ImageButton ibReturn;

    private TextView tvTitleTextView;

    private TextView tvRightTextView;

    private OnRightTextBtnClickListener onRightTextBtnClickListener;
    //********************以下为属性配置***********************
    //左侧返回按钮
    private Drawable returnBtnDrawable;
    //中间textview
    private String titleText;

    //中间textView相关属性
    private int titleTextColor;
    private int titleTextSize;
    private boolean titleTextIsBold;
    private int bottomLineColor;

    //最右侧相关属性
    private String rightText;
    private int rightTextSize;
    private int rightTextColor;
    /**
     * Becomes the text view's enabled state; a disabled view does not deliver taps to its click
     * listener.
     */
    private boolean rightTextCanEdit;
    private boolean rightTextIsBold;

    //图片按钮的大小
    private int imageBtnSize;

    //rightTextBtn的左右Padding值
    private int rightTextBtnPadding;


    public LorneRelTitleWithRightTextBtnLayout(Context context) {
        this(context, null);
    }

    /**
     * Follows the same centring rule as the image-button bar, except that equal sides get
     * symmetric margins instead of zero. Example at density 3: left is 144px, and right is 60px of
     * text plus 2 × 48px padding = 156px. The right side is wider, so leftMargin becomes 12px and
     * the title box starts 156px from each edge.
     */
    private void changeTitleLocation() {
        int leftBtnWidth = getLeftBtnWidth();
        int rightBtnWidth = getRightBtnWidth();
        int titleTextWidth = (int) tvTitleTextView.getPaint().measureText(tvTitleTextView.getText().toString().trim());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitleTextView.getLayoutParams();
        if (leftBtnWidth == rightBtnWidth) {
            // Reached only with no visible return button and no right view; the title then keeps
            // the 16dp gap on both sides.
            if(leftBtnWidth==0){
                layoutParams.leftMargin=layoutParams.rightMargin=rightTextBtnPadding;
            }else{
                // When both sides are equal and non-zero, the title is inset by a further button
                // width on each side.
                layoutParams.leftMargin = leftBtnWidth;
                layoutParams.rightMargin = leftBtnWidth;
            }
        } else if (titleTextWidth >= getResources().getDisplayMetrics().widthPixels - leftBtnWidth - rightBtnWidth) {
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

    private int getLeftBtnWidth() {
        // Returns 0 when the return button is missing or not VISIBLE, so hiding it changes the
        // centring on the next changeTitleLocation call.
        if (ibReturn != null && ibReturn.getVisibility() == View.VISIBLE) {
            return imageBtnSize;
        }
        return 0;
    }

    private int getRightBtnWidth() {
        if (tvRightTextView != null) {
            // Measures the trimmed right text with its own paint and adds the padding on both
            // sides, approximating the view's WRAP_CONTENT width; empty text gives just 2 ×
            // padding.
            int rightWidth = (int) (tvRightTextView.getPaint().measureText(tvRightTextView.getText().toString().trim()));
            return rightWidth + rightTextBtnPadding * 2;
        } else {
            return 0;
        }
    }

    private void init() {
        //中间标题改变了或者右边按钮改变就去改变标题的位置
        llBtnLayout = new LinearLayout(context);
        llBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, imageBtnSize);
        addView(llBtnLayout, layoutParams);
        initReturnBtn();
        initTitle();
        initBottomLine();
        initRightBtn();
        // Runs after initRightBtn because the right width is measured from tvRightTextView; the
        // add order return, title, right makes the row read left to right.
        changeTitleLocation();
    }

    private void initBottomLine() {
        if (bottomLineColor != 0) {
            View bottomLine = new View(context);
            bottomLine.setBackgroundColor(bottomLineColor);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ViewCreateUtils.dp2px(0.5f));
            layoutParams.gravity = Gravity.BOTTOM;
            addView(bottomLine, layoutParams);
        }
    }

    private void initReturnBtn() {
        // Always created here, from the attribute drawable or the bundled default.
        ibReturn = ViewCreateUtils.createImageButton(context, returnBtnDrawable);
        llBtnLayout.addView(ibReturn, new LinearLayout.LayoutParams(imageBtnSize, imageBtnSize));
        ibReturn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });
    }

    private void initRightBtn() {
        tvRightTextView = ViewCreateUtils.createTextView(context, rightText, rightTextColor, rightTextSize, rightTextIsBold);
        tvRightTextView.setEnabled(rightTextCanEdit);
        // Centred vertically in the button-height slot; horizontal room comes from the padding.
        tvRightTextView.setGravity(Gravity.CENTER_VERTICAL);
        tvRightTextView.setPadding(rightTextBtnPadding, 0, rightTextBtnPadding, 0);
        // WRAP_CONTENT lets the text button grow with its text, which is why its width is measured
        // rather than fixed.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, imageBtnSize);
        llBtnLayout.addView(tvRightTextView, layoutParams);
        tvRightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRightTextBtnClickListener != null) {
                    onRightTextBtnClickListener.onRightTextBtnClick(view);
                }
            }
        });
    }

    private void initTitle() {
        tvTitleTextView = ViewCreateUtils.createTextView(context, titleText, titleTextColor, titleTextSize, titleTextIsBold);
        tvTitleTextView.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives the title the rest of the row after the return and text
        // buttons.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, imageBtnSize, 1);
        llBtnLayout.addView(tvTitleTextView, layoutParams);
    }

    /**
     * 设置右侧文字按钮的点击事件
     */
    public void setOnRightTextBtnClickListener(OnRightTextBtnClickListener onRightTxtBtnClickListener) {
        this.onRightTextBtnClickListener = onRightTxtBtnClickListener;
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
            // The recomputation picks up the new title width for the fit test.
            changeTitleLocation();
        }
    }


    public LorneRelTitleWithRightTextBtnLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorneRelTitleWithRightTextBtnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Title and right-text attributes fall back to defaults; the right text is enabled and not
        // bold unless configured.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LorneRelTitleWithRightTextBtnLayout,
                defStyleAttr, 0);
        //设置左侧按钮图标,默认为返回图标
        returnBtnDrawable = typedArray.getDrawable(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_return_btn);
        if (returnBtnDrawable == null) {
            returnBtnDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_return_black);
        }
        //设置中间标题相关属性
        titleText = typedArray.getString(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_text);
        titleTextColor = typedArray.getColor(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_text_color, Color.parseColor("#ff333740"));
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_text_size, 18);
        titleTextIsBold = typedArray.getBoolean(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_text_is_bold, true);
        //表示底部线条颜色
        bottomLineColor = typedArray.getColor(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_bottom_line_color, 0);


        typedArray.getDimensionPixelSize(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_text_size, 18);

        //右侧相关按钮
        rightText = typedArray.getString(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_right_text);
        rightTextSize = typedArray.getDimensionPixelSize(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_right_text_size, 15);
        rightTextColor = typedArray.getColor(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_right_text_color, Color.parseColor("#ff333740"));
        //可以编辑
        rightTextCanEdit = typedArray.getBoolean(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_right_text_can_edit, true);
        rightTextIsBold = typedArray.getBoolean(R.styleable.LorneRelTitleWithRightTextBtnLayout_yys_common_title_right_text_is_bold, false);

        typedArray.recycle();

        imageBtnSize = ViewCreateUtils.dp2px(48f);
        // Both sizes must be set before init(), which uses them for the row height, button sizes,
        // padding and margins.
        rightTextBtnPadding = ViewCreateUtils.dp2px(16);
        init();
    }
}
