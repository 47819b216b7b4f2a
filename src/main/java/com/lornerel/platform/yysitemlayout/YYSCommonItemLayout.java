/*
 * A horizontal row with a left label sized to its text and a right-hand text that takes the
 * remaining width, both configured from XML attributes. The constructor reads the texts, colours,
 * pixel sizes, hint and an optional trailing drawable, then init creates the two TextViews left to
 * right. Only the right view is kept in a field. Callers read it trimmed through getRightText and
 * replace it through the two setters, which turn null or empty input into an empty string.
 */
package com.lornerel.platform.yysitemlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @description 自定义通用输入输出控件 (左边标题, 右边内容)
 */

public class YYSCommonItemLayout extends LinearLayout {

    private Context context;

    private String leftText;
    private int leftTextColor;
    private int leftTextSize;

    private String rightText;
    private int rightTextColor;
    private int rightTextSize;
    private String rightHintText;
    private int rightHintTextColor;
    private Drawable rightDrawable;

    private TextView rightTextView;

    public YYSCommonItemLayout(Context context) {
        this(context, null);
    }

    public YYSCommonItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYSCommonItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.YYSCommonItemLayout,
                defStyleAttr, 0);
        leftText = typedArray.getString(R.styleable.YYSCommonItemLayout_yys_common_item_left_text);

        leftTextColor = typedArray.getColor(
                R.styleable.YYSCommonItemLayout_yys_common_item_left_text_color,
                Color.parseColor("#ff333740"));
        // getDimensionPixelSize resolves the attribute to pixels, and the 17 dp default goes
        // through Utils.dp2px, so both paths give pixels for getTextView.
        leftTextSize = typedArray.getDimensionPixelSize(
                R.styleable.YYSCommonItemLayout_yys_common_item_left_text_size,
                Utils.dp2px(17));

        rightText = typedArray.getString(
                R.styleable.YYSCommonItemLayout_yys_common_item_right_text);
        rightTextColor = typedArray.getColor(
                R.styleable.YYSCommonItemLayout_yys_common_item_right_text_color,
                Color.parseColor("#ff333740"));
        rightTextSize = typedArray.getDimensionPixelSize(
                R.styleable.YYSCommonItemLayout_yys_common_item_right_text_size,
                Utils.dp2px(17));

        rightHintText = typedArray.getString(
                R.styleable.YYSCommonItemLayout_yys_common_item_right_hint_text);
        rightHintTextColor = typedArray.getColor(
                R.styleable.YYSCommonItemLayout_yys_common_item_right_hint_text_color,
                Color.parseColor("#ffa5a9ad"));
        rightDrawable = typedArray.getDrawable(
                R.styleable.YYSCommonItemLayout_yys_common_item_right_drawable);
        typedArray.recycle();
        init();
    }

    /**
     * Builds a one-line TextView that ends with an ellipsis when too long. textSize must already
     * be in pixels because it is applied with COMPLEX_UNIT_PX.
     */
    private TextView getTextView(String text, int textColor, int textSize, int hintColor, String hint) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setHintTextColor(hintColor);
        textView.setHint(hint);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return textView;
    }

    private void init() {
        // The left label gets an empty hint, so it never shows hint text. It is not kept in a
        // field, so its text cannot be changed after construction.
        addView(getTextView(leftText, leftTextColor, leftTextSize,
                rightHintTextColor, ""),
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightTextView = getTextView(rightText, rightTextColor, rightTextSize,
                rightHintTextColor, rightHintText);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // The drawable goes on the end side, which is the right in left-to-right layouts, with a
        // 10 dp gap from the text.
        if (rightDrawable != null) {
            rightTextView.setCompoundDrawablePadding(Utils.dp2px(10));
            rightTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightDrawable, null);
        }
        // Zero width with weight 1 makes the right text fill whatever the label leaves after an 8
        // dp margin, and END gravity pushes its text to the far edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = Utils.dp2px(8);
        layoutParams.weight = 1;
        addView(rightTextView, layoutParams);
    }

    public String getRightText() {
        if (rightTextView == null) {
            return "";
        }
        // Leading and trailing whitespace is removed, so text made only of spaces reads back as
        // empty.
        return rightTextView.getText().toString().trim();
    }

    public void setRightText(String txt) {
        // Null and empty both clear the text; no trimming happens on the way in.
        if (TextUtils.isEmpty(txt)) {
            rightTextView.setText("");
        } else {
            rightTextView.setText(txt);
        }
    }

    /**
     * Same handling as setRightText, but the SpannableString is passed on whole, so its spans are
     * shown.
     */
    public void setRightTextLeftImage(SpannableString s) {
        if (TextUtils.isEmpty(s)) {
            rightTextView.setText("");
        } else {
            rightTextView.setText(s);
        }
    }

}
