/*
 * Builds a single horizontal row with a label on the left and a one-line, right-aligned EditText
 * filling the rest. All settings are read from XML attributes in the three-argument constructor,
 * which the other two constructors delegate to with null attributes and style 0. Attributes must
 * be read before initLabel and initEditText run, because both build their views from the fields
 * they fill. Callers read the trimmed entry with getEtContent and preset it with setEtContent.
 */
package com.zensavik.dia.elbenia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.common.config.GlobalData;

import styles.Router;

/**
 * 自定义EditText控件说明
 * 属性说明：labelName 左侧文字，rightTextHint EditText hint，inputType 输入类型; 0 字符串，1 数字
 */
public class YYSEditTextLayout extends LinearLayout{

    private String label;
    private String hint;
    /**
     * 1 switches the field to a numeric keyboard; 0 or any other value keeps the EditText's
     * default input type.
     */
    private int inputType = 0;
    private int hintColor;
    /**
     * 0 means no limit; any other value installs a LengthFilter of that many characters.
     */
    private int maxLength = 0;
    private Context context;
    private TextView labelView;
    private EditText editText;

    private void initLabel() {
        labelView = new TextView(context);
        labelView.setTextSize(17);
        labelView.setText(label);
        labelView.setTextColor(Color.parseColor("#333740"));
        addView(labelView);
        // addView must come first: adding without params makes LinearLayout create its own
        // LayoutParams, which this cast then edits; before addView, getLayoutParams returns null.
        LayoutParams layoutParams = (LayoutParams) labelView.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.START|Gravity.CENTER_VERTICAL;
        labelView.setLayoutParams(layoutParams);
    }

    private void initEditText() {
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setHintTextColor(hintColor);
        editText.setTextSize(17);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setGravity(Gravity.END);
        editText.setTextColor(Color.parseColor("#333740"));
        editText.setEllipsize(TextUtils.TruncateAt.END);
        if (maxLength != 0) {
            // setFilters replaces the filter array, so this length filter is the only one on the
            // field.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (inputType == 1) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        addView(editText);
        LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
        // After the wrap-content label, MATCH_PARENT takes the remaining row width, and END
        // gravity keeps the typed text against the right edge.
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        // Margin scales with the global screen width: for 1080 pixels, 1080*10/750 = 14 after
        // integer division.
        layoutParams.leftMargin = GlobalData.widthPixels*10/750;
        layoutParams.gravity = Gravity.END|Gravity.CENTER_VERTICAL;
        editText.setLayoutParams(layoutParams);
    }

    public String getEtContent() {
        // Surrounding spaces are dropped, so " 123 " returns "123" and a field of only spaces
        // returns an empty string.
        return editText.getText().toString().trim();
    }

    public void setEtContent(String content) {
        editText.setText(content);
    }

    public YYSEditTextLayout(Context context) {
        this(context, null);
    }

    public YYSEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYSEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // With null attrs from the shorter constructors, every lookup below falls back to its
        // default, and the label and hint become null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Router.YYSEditTextLayout, defStyleAttr, 0);
        label = typedArray.getString(Router.YYSEditTextLayout_labelName);
        hint = typedArray.getString(Router.YYSEditTextLayout_rightTextHint);
        inputType = typedArray.getInt(Router.YYSEditTextLayout_inputType, 0);
        maxLength = typedArray.getInt(Router.YYSEditTextLayout_rightTextMaxLength, 0);
        hintColor = typedArray.getColor(Router.YYSEditTextLayout_rightTextHintColor, Color.parseColor("#a5a9ad"));
        // The TypedArray is returned to the pool here, so every value is copied into fields first.
        typedArray.recycle();

        setOrientation(LinearLayout.HORIZONTAL);

        // Adding the label before the edit text is what puts it at the start of the row.
        initLabel();
        initEditText();
    }
}
