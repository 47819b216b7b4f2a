/*
 * A one-line input row: an EditText filling the width, optionally followed by a clear button that
 * is shown only while there is text. The constructor reads the hint, colours, pixel text size,
 * bold flag, the optional leading and delete drawables, and the row height from XML. It then
 * builds the EditText before the button, because the button's setup reads the EditText. A single
 * watcher toggles the button and forwards the text to the optional OnAfterTextChangedListener.
 * That watcher exists only when a delete drawable is set.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class YYSEditTextItemWithDeleteLayout extends LinearLayout {


    public Context context;
    private Drawable leftTextDrawable;
    private Drawable deleteDrawable;
    private String editTextHint;
    private int editTextColor;
    private int editTextSize;
    private int editTextHintColor;
    private boolean editTextIsBold;
    /**
     * Height given to the EditText (default 50 dp); the delete button has its own fixed 39 dp
     * size.
     */
    private int imageBtnSize;

    private EditText etContent;
    private ImageButton ibDelete;

    private OnAfterTextChangedListener onAfterTextChangedListener;

    public YYSEditTextItemWithDeleteLayout(Context context) {
        this(context, null);
    }

    public YYSEditTextItemWithDeleteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYSEditTextItemWithDeleteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // No orientation is set, so LinearLayout's default horizontal order places the EditText
        // before the button.
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.YYSEditTextItemWithDeleteLayout,
                defStyleAttr, 0);
        deleteDrawable = typedArray.getDrawable(
                R.styleable.YYSEditTextItemWithDeleteLayout_yys_common_layout_with_delete_btn);
        leftTextDrawable = typedArray.getDrawable(
                R.styleable.YYSEditTextItemWithDeleteLayout_yys_common_layout_with_delete_left_text_drawable);
        editTextHint = typedArray.getString(
                R.styleable.YYSEditTextItemWithDeleteLayout_yys_common_layout_with_delete_edit_text_hint);
        editTextHintColor = typedArray.getColor(R.styleable.
                YYSEditTextItemWithDeleteLayout_yys_common_layout_with_delete_edit_text_hint_text_color,
                Color.parseColor("#ffccced0"));
        editTextColor = typedArray.getColor(
                R.styleable.YYSEditTextItemWithDeleteLayout_yys_common_layout_with_delete_edit_text_color,
                Color.parseColor("#ff0a0e12"));
        editTextSize = typedArray.getDimensionPixelSize(R.styleable.
                YYSEditTextItemWithDeleteLayout_yys_common_layout_with_delete_edit_text_size,
                Utils.dp2px(16));
        editTextIsBold = typedArray.getBoolean(R.styleable.
                YYSEditTextItemWithDeleteLayout_yys_common_layout_with_delete_edit_text_bold, false);
        imageBtnSize = typedArray.getDimensionPixelOffset(R.styleable.
                YYSEditTextItemWithDeleteLayout_yys_common_layout_with_delete_height, Utils.dp2px(50));
        typedArray.recycle();
        init();
    }

    private void init() {
        // Order matters: initDeleteBtn reads etContent, which initEditText creates.
        initEditText();
        initDeleteBtn();
    }

    private void initDeleteBtn() {
        // With no delete drawable there is no button and no watcher, so onAfterTextChangedListener
        // is never called.
        if (deleteDrawable != null) {
            ibDelete = new ImageButton(context);
            ibDelete.setBackground(null);
            ibDelete.setImageDrawable(deleteDrawable);
            // The EditText is still empty at construction, so the button starts hidden.
            if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ibDelete.setVisibility(VISIBLE);
            } else {
                ibDelete.setVisibility(GONE);
            }
            etContent.addTextChangedListener(new BaseTextWatcher() {

                @Override
                protected void afterTextChanged(String s) {
                    // The string is tested untrimmed, so text made only of spaces shows the button
                    // even though getContent would return empty.
                    if (TextUtils.isEmpty(s)) {
                        ibDelete.setVisibility(GONE);
                    } else {
                        ibDelete.setVisibility(VISIBLE);
                    }
                    // Called after the button is updated, for every change, including the clear
                    // done by the button.
                    if (onAfterTextChangedListener != null) {
                        onAfterTextChangedListener.afterTextChanged(s);
                    }
                }
            });
            ibDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clear goes through the watcher above, which hides the button and
                    // notifies the listener.
                    etContent.setText("");
                }
            });
            // Fixed 39x39 dp, independent of imageBtnSize.
            LayoutParams lp =
                    new LayoutParams(Utils.dp2px(39), Utils.dp2px(39));
            addView(ibDelete, lp);
        }
    }

    private void initEditText() {
        etContent = new EditText(context);

        etContent = new EditText(context);
        etContent.setTextColor(editTextColor);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        etContent.setHint(editTextHint);
        etContent.setMaxLines(1);
        // With no background only the text and hint are drawn.
        etContent.setBackground(null);
        etContent.setSingleLine(true);
        etContent.setHintTextColor(editTextHintColor);
        etContent.setGravity(Gravity.CENTER_VERTICAL);
        if (editTextIsBold) {
            etContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // The leading drawable sits on the start side with a 10 dp gap from the text.
        if (leftTextDrawable != null) {
            etContent.setCompoundDrawablesRelativeWithIntrinsicBounds(leftTextDrawable, null, null, null);
            etContent.setCompoundDrawablePadding(Utils.dp2px(10));
        }

        // Zero width with weight 1 lets the field take all the width the button leaves;
        // imageBtnSize sets its height.
        LayoutParams lp = new LayoutParams(0, imageBtnSize);
        lp.weight = 1;
        addView(etContent, lp);
    }

    public void clearEditTextFocus() {
        if (null != etContent) {
            etContent.clearFocus();
        }
    }

    public String getContent() {
        if (etContent != null) {
            // Trimmed, so "  ab " returns "ab".
            return etContent.getText().toString().trim();
        }
        return "";
    }

    public void setContent(String content) {
        if (etContent != null) {
            // setText goes through the watcher if one exists, so the button and listener react as
            // if the user had typed. The caret then moves to the end; for example, "abc" puts it
            // at index 3. No move happens for null or empty content.
            etContent.setText(content);
            if (!TextUtils.isEmpty(content)) {
                etContent.setSelection(content.length());
            }
        }
    }

    public void setOnAfterTextChangedListener(OnAfterTextChangedListener onAfterTextChangedListener) {
        this.onAfterTextChangedListener = onAfterTextChangedListener;
    }

    public void setTextHint(String hint) {
        if (etContent != null) {
            // The stored hint and the view's hint are updated together.
            this.editTextHint = hint;
            etContent.setHint(hint);
        }
    }
}
