/*
 * Builds a row of up to four views from left to right: a label, a right-aligned single-line value
 * text, an optional delete button and an optional arrow icon. The constructor reads the styled
 * attributes and then calls init(), which adds the children in that order. The order matters:
 * initDeleteBtn() reads the value TextView, and the value text's margin depends on whether a
 * delete drawable exists. When a delete drawable is set, a text watcher on the value text shows
 * the button for non-empty text. Clearing the text, either with the button or through setText(""),
 * hides the button and notifies an optional OnTextClearListener.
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
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YYSTextTextWithDeleteLayout extends LinearLayout {

    public Context context;

    private Drawable deleteDrawable;

    private Drawable arrowDrawable;

    private String leftText;

    private int leftTextColor;

    private int leftTextSize;

    private boolean leftTextIsBold;

    private Drawable leftTextDrawable;

    private String centerText;

    private int centerTextColor;

    private int centerTextSize;

    private String centerHint;

    private int centerHintTextColor;

    private int imageBtnSize;

    private ImageButton ibDelete;

    private TextView tvCenterTextView;

    private TextView leftTextView;

    private OnTextClearListener onTextClearListener;

    public YYSTextTextWithDeleteLayout(Context context) {
        this(context, null);
    }

    public YYSTextTextWithDeleteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYSTextTextWithDeleteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        setGravity(Gravity.CENTER_VERTICAL);

        // The typed-array defaults used below are 17dp for the label, 16dp for the value text and
        // 50dp for imageBtnSize.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YYSTextTextWithDeleteLayout, defStyleAttr, 0);

        deleteDrawable = typedArray.getDrawable(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_btn);
        arrowDrawable = typedArray.getDrawable(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_arrow_btn);

        leftText = typedArray.getString(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_left_text);
        leftTextColor = typedArray.getColor(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_left_text_color, Color.parseColor("#ff0a0e12"));
        leftTextSize = typedArray.getDimensionPixelSize(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_left_text_size, Utils.dp2px(17));
        leftTextIsBold = typedArray.getBoolean(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_left_text_bold, false);
        leftTextDrawable = typedArray.getDrawable(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_left_text_drawable);

        centerText = typedArray.getString(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_center_text);
        centerTextColor = typedArray.getColor(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_center_text_color, Color.parseColor("#ff0a0e12"));
        centerTextSize = typedArray.getDimensionPixelSize(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_center_text_size, Utils.dp2px(16));
        centerHint = typedArray.getString(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_center_hint);
        centerHintTextColor = typedArray.getColor(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_center_hint_text_color, Color.parseColor("#ff939393"));
        // Although it is named for a button, this value is used only as the label's height.
        imageBtnSize = typedArray.getDimensionPixelOffset(R.styleable.YYSTextTextWithDeleteLayout_yys_common_layout_with_delete_height, Utils.dp2px(50));

        typedArray.recycle();

        // init() uses every field read above, so it has to run after recycle().
        init();

    }

    /**
     * The value TextView must exist before initRightBtn() runs, and children appear left to right
     * in the order they are added here.
     */
    private void init() {
        initLeftText();

        initCenterText();

        initRightBtn();
    }

    /**
     * The arrow is added only when its drawable is set, as a fixed 5.5dp by 10dp view with no
     * click handler. It is added last, so it is the rightmost child.
     */
    private void initArrowBtn() {
        if (arrowDrawable != null) {
            ImageButton imageButton = new ImageButton(context);
            imageButton.setBackground(null);
            imageButton.setImageDrawable(arrowDrawable);
            LinearLayout.LayoutParams layoutParams = new LayoutParams(Utils.dp2px(5.5f), Utils.dp2px(10));
            addView(imageButton, layoutParams);
        }
    }

    private void initCenterText() {
        tvCenterTextView = new TextView(context);
        tvCenterTextView.setTextColor(centerTextColor);
        tvCenterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        tvCenterTextView.setText(centerText);
        tvCenterTextView.setHint(centerHint);
        tvCenterTextView.setHintTextColor(centerHintTextColor);
        // END gravity right-aligns the text inside its weighted slot; long text stays on one line
        // and ends in an ellipsis.
        tvCenterTextView.setGravity(Gravity.END);
        tvCenterTextView.setSingleLine(true);
        tvCenterTextView.setEllipsize(TextUtils.TruncateAt.END);

        // Width 0 with weight 1 makes the value text fill the space between the label and the
        // right-hand buttons.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.leftMargin = Utils.dp2px(12);

        // Without a delete button, a 12dp right margin keeps the text away from the row's edge or
        // the arrow.
        if (deleteDrawable == null) {
            layoutParams.rightMargin = Utils.dp2px(12);
        }

        addView(tvCenterTextView, layoutParams);

    }

    /**
     * Without a delete drawable, ibDelete stays null, no watcher is installed and
     * OnTextClearListener is never called.
     */
    private void initDeleteBtn() {
        if (deleteDrawable != null) {
            ibDelete = new ImageButton(context);
            ibDelete.setBackground(null);
            ibDelete.setImageDrawable(deleteDrawable);

            // The starting visibility comes from the attribute text, trimmed first, so a value of
            // "  " starts with the button hidden.
            if (!TextUtils.isEmpty(tvCenterTextView.getText().toString().trim())) {
                ibDelete.setVisibility(VISIBLE);
            } else {
                ibDelete.setVisibility(GONE);
            }

            tvCenterTextView.addTextChangedListener(new BaseTextWatcher() {
                @Override
                protected void afterTextChanged(String s) {
                    // Each change to empty text hides the button and fires the clear callback,
                    // whether it comes from this button or from setText.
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
                    // Setting empty text fires the watcher above, which does the hiding and the
                    // notifying.
                    tvCenterTextView.setText("");
                }
            });

            // The delete button has a fixed 39dp by 39dp size, whatever the row's height.
            LayoutParams layoutParams = new LayoutParams(Utils.dp2px(39), Utils.dp2px(39));
            addView(ibDelete, layoutParams);
        }
    }

    public void setOnTextClearListener(OnTextClearListener onTextClearListener) {
        this.onTextClearListener = onTextClearListener;
    }

    private void initLeftText() {
        leftTextView = new TextView(context);
        leftTextView.setTextColor(leftTextColor);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftTextView.setText(leftText);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);

        if (leftTextIsBold) {
            // Bold comes from the default typeface's bold style and replaces any typeface set
            // earlier.
            leftTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        if (leftTextDrawable != null) {
            // The drawable is drawn at the label's start, 10dp from its text, at its intrinsic
            // size.
            leftTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftTextDrawable, null, null, null);
            leftTextView.setCompoundDrawablePadding(Utils.dp2px(10));
        }

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageBtnSize);

        addView(leftTextView, layoutParams);
    }

    private void initRightBtn() {
        initDeleteBtn();
        initArrowBtn();
    }

    /**
     * tvCenterTextView is created in the constructor, so the null check does not block a call on a
     * constructed instance. When a delete button exists, its watcher reacts to this text, and
     * passing "" fires the clear listener.
     */
    public void setText(String centerText) {
        if (tvCenterTextView != null) {
            this.centerText = centerText;
            tvCenterTextView.setText(centerText);
        }
    }

    /**
     * Changing the hint does not touch the delete button, which depends only on the text.
     */
    public void setTextHint(String centerHint) {
        if (tvCenterTextView != null) {
            this.centerHint = centerHint;
            tvCenterTextView.setHint(centerHint);
        }
    }
}
