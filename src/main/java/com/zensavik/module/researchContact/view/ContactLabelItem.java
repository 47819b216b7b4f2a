/*
 * A compound row view that inflates item_contact_label and adds it as its child, pairing a left
 * caption, a right editable field and a divider line. Every constructor calls initView first so
 * the child views exist before anything touches them. Only the two-argument constructor then reads
 * XML attributes for caption, hint and divider. The public setters and getters act directly on
 * those child views.
 */
package com.zensavik.module.researchContact.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;

public class ContactLabelItem extends LinearLayout {
    private EditText mTvLabel;
    private TextView mTvLabelHint;
    private TextView mTvLine;
    private String mLeftLabel;
    private String mRightHint;
    private boolean isShowLine = true;
    private Context mContext;

    public ContactLabelItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ContactLabelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();

        // Styleable indices: 0 = left label, 1 = right hint, 2 = show line
        TypedArray mTyped = context.obtainStyledAttributes(attrs, R.styleable.ContactLabelItem);
        mLeftLabel = mTyped.getString(0);
        mRightHint = mTyped.getString(1);
        // The field starts as true, so the divider stays visible when the attribute is absent.
        isShowLine = mTyped.getBoolean(2, isShowLine);
        mTyped.recycle();
        mTvLabelHint.setText(mLeftLabel);
        mTvLabel.setHint(mRightHint);
        if (isShowLine) {
            mTvLine.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space in the layout, so row height does not change
            // when it is hidden.
            mTvLine.setVisibility(INVISIBLE);
        }
        mTvLabel.setHintTextColor(Color.parseColor("#CCCCCC"));
    }

    /**
     * No attributes are read here, so caption, hint and divider keep their layout defaults.
     */
    public ContactLabelItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with a null root, so the XML root's layout params are dropped and addView
        // applies LinearLayout defaults.
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_label, null);
        mTvLabel = (EditText) mContentView.findViewById(R.id.tv_label);
        mTvLabelHint = (TextView) mContentView.findViewById(R.id.tv_label_hint);
        mTvLine = (TextView) mContentView.findViewById(R.id.tv_view_line);
        addView(mContentView);
    }

    public void setLeftText(String text) {
        mTvLabelHint.setText(text);
    }

    public void setRightText(String text) {
        mTvLabel.setText(text);
    }

    public String getRightText() {
        // Trimmed, so "  Ann " returns "Ann" and a field of only spaces returns "".
        return mTvLabel.getText().toString().trim();
    }

    public void setRightTextEnabled(boolean enabled) {
        mTvLabel.setEnabled(enabled);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setLineVisibility(int visible) {
        mTvLine.setVisibility(visible);
    }

    public EditText getEditText() {
        return mTvLabel;
    }

    public void setRightHint(String text) {
        mTvLabel.setHint(text);
    }
}
