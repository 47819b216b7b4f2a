/*
 * A one-line display row: a TextView taking the width, optionally followed by a clear button and
 * then an arrow image. Each of the two images appears only when its drawable is set in XML. The
 * constructor reads the texts, colours, pixel size, bold flag, drawables and row height, then
 * builds the TextView first because the button setup reads it. When a delete drawable is set, a
 * watcher on the TextView hides the button and calls the OnTextClearListener whenever the text
 * becomes empty, and shows the button otherwise. Pressing the button empties the text, which goes
 * through that watcher.
 */
package com.lornerel.platform.yysitemlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YYSTextItemWithDeleteLayout extends LinearLayout {

    public Context context;
    private Drawable leftTextDrawable;
    private Drawable deleteDrawable;
    private Drawable arrowDrawable;
    private String leftText;
    private int leftTextColor;
    private int leftTextSize;
    private String leftTextHint;
    private int leftTextHintColor;
    private boolean leftTextIsBold;
    /**
     * Height of the TextView (default 50 dp), not of either image button.
     */
    private int imageBtnSize;
    private TextView leftTextView;
    private ImageButton ibDelete;

    private OnTextClearListener onTextClearListener;

    public YYSTextItemWithDeleteLayout(Context context) {
        this(context, null);
    }

    public YYSTextItemWithDeleteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYSTextItemWithDeleteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.YYSTextItemWithDeleteLayout,
                defStyleAttr, 0);
        deleteDrawable = typedArray.getDrawable(
                R.styleable.YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_btn);
        arrowDrawable = typedArray.getDrawable(
                R.styleable.YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_arrow_btn);
        leftText = typedArray.getString(
                R.styleable.YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_left_text);
        leftTextColor = typedArray.getColor(R.styleable.
                        YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_left_text_color,
                Color.parseColor("#ff0a0e12"));
        leftTextSize = typedArray.getDimensionPixelSize(R.styleable.
                        YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_left_text_size,
                Utils.dp2px(17));
        leftTextIsBold = typedArray.getBoolean(R.styleable.
                        YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_left_text_bold,
                false);
        leftTextDrawable = typedArray.getDrawable(
                R.styleable.YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_left_text_drawable);
        leftTextHint = typedArray.getString(
                R.styleable.YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_left_text_hint);
        leftTextHintColor = typedArray.getColor(R.styleable.
                        YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_left_text_hint_color,
                Color.parseColor("#ffccced0"));
        imageBtnSize = typedArray.getDimensionPixelOffset(R.styleable.
                YYSTextItemWithDeleteLayout_yys_common_layout_with_delete_height, Utils.dp2px(50));
        typedArray.recycle();
        init();
    }

    private void init() {
        // Must run first: initDeleteBtn reads leftTextView. The text's right margin is also
        // decided from deleteDrawable while it is built.
        initLeftText();
        initRightBtn();
    }

    private void initRightBtn() {
        // The delete button is added before the arrow, so the row reads text, clear button, arrow.
        initDeleteBtn();
        initArrowBtn();
    }

    private void initArrowBtn() {
        if (arrowDrawable != null) {
            // The arrow gets no click listener and is not kept in a field.
            ImageButton ibArrow = new ImageButton(context);
            ibArrow.setBackground(null);
            ibArrow.setImageDrawable(arrowDrawable);
            LayoutParams lp =
                    new LayoutParams(Utils.dp2px(5.5f), Utils.dp2px(10));
            addView(ibArrow, lp);
        }
    }

    private void initDeleteBtn() {
        if (deleteDrawable != null) {
            ibDelete = new ImageButton(context);
            ibDelete.setBackground(null);
            ibDelete.setImageDrawable(deleteDrawable);
            // Any text from the leftText attribute is already set, so the button starts visible
            // when XML supplies text that is not blank once trimmed.
            if (!TextUtils.isEmpty(leftTextView.getText().toString().trim())) {
                ibDelete.setVisibility(VISIBLE);
            } else {
                ibDelete.setVisibility(GONE);
            }
            leftTextView.addTextChangedListener(new BaseTextWatcher() {

                @Override
                protected void afterTextChanged(String s) {
                    // Fires on any change to empty, including setText("") from callers, not only
                    // the button. Non-empty changes are not reported to any listener.
                    if (TextUtils.isEmpty(s)) {
                        ibDelete.setVisibility(GONE);
                        if (onTextClearListener != null) {
                            onTextClearListener.onTextClear();
                        }
                    } else {
                        ibDelete.setVisibility(VISIBLE);
                    }

                }
            });
            ibDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clear goes through the watcher above, which hides the button and calls
                    // onTextClear.
                    leftTextView.setText("");
                }
            });
            LayoutParams lp =
                    new LayoutParams(Utils.dp2px(39), Utils.dp2px(39));
            addView(ibDelete, lp);
        }
    }

    private void initLeftText() {
        leftTextView = new TextView(context);
        leftTextView.setTextColor(leftTextColor);
        leftTextView.setHintTextColor(leftTextHintColor);
        leftTextView.setHint(leftTextHint);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftTextView.setText(leftText);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setMaxLines(1);
        leftTextView.setSingleLine(true);
        leftTextView.setEllipsize(TextUtils.TruncateAt.END);
        if (leftTextIsBold) {
            leftTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (leftTextDrawable != null) {
            leftTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftTextDrawable, null, null, null);
            leftTextView.setCompoundDrawablePadding(Utils.dp2px(10));
        }
        LayoutParams lp =
                new LayoutParams(0, imageBtnSize);
        lp.weight = 1;
        // Without a delete button the text keeps a 12 dp gap on its right; with one, no margin is
        // added.
        if (deleteDrawable == null) {
            lp.rightMargin = Utils.dp2px(12);
        }
        addView(leftTextView, lp);
    }

    public void setOnTextClearListener(OnTextClearListener onTextClearListener) {
        this.onTextClearListener = onTextClearListener;
    }

    public void setText(String text) {
        if (leftTextView != null) {
            // The stored text is updated too. The change passes through the watcher when one
            // exists, so empty text hides the clear button and calls onTextClear.
            this.leftText = text;
            leftTextView.setText(leftText);
        }
    }

    public void setTextHint(String hint) {
        if (leftTextView != null) {
            // The stored hint and the view's hint are updated together.
            this.leftTextHint = hint;
            leftTextView.setHint(hint);
        }
    }

}
