package com.zensavik.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;

/**
 * Prompt with a title, an optional message and a confirm button; the cancel button shows only
 * when a negative listener is set. Either button dismisses the dialog, then calls its listener.
 */
public class CommonPromptDialog extends Dialog implements View.OnClickListener {

    private CharSequence mTitleText;
    private CharSequence mContentText;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public CommonPromptDialog(Context context) {
        super(context, R.style.CustomerDialogStyle);
    }

    public static CommonPromptDialog builder(Context context, String title) {
        return builder(context, title, null);
    }

    public static CommonPromptDialog builder(Context context, String title, String content) {
        CommonPromptDialog dialog = new CommonPromptDialog(context);
        dialog.setTitle(title);
        dialog.mContentText = content;
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_prompt);
        TextView titleTv = (TextView) findViewById(R.id.tv_prompt_title);
        TextView contentTv = (TextView) findViewById(R.id.tv_prompt_content);
        TextView positiveTv = (TextView) findViewById(R.id.tv_prompt_positive);
        TextView negativeTv = (TextView) findViewById(R.id.tv_prompt_negative);
        titleTv.setText(mTitleText);
        if (TextUtils.isEmpty(mContentText)) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setText(mContentText);
        }
        if (mPositiveText != null) {
            positiveTv.setText(mPositiveText);
        }
        if (mNegativeListener == null) {
            negativeTv.setVisibility(View.GONE);
            findViewById(R.id.v_prompt_divider).setVisibility(View.GONE);
        } else if (mNegativeText != null) {
            negativeTv.setText(mNegativeText);
        }
        positiveTv.setOnClickListener(this);
        negativeTv.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleText = title;
    }

    public CommonPromptDialog setPositiveListener(OnPositiveListener l) {
        mPositiveListener = l;
        return this;
    }

    public CommonPromptDialog setPositiveListener(String text, OnPositiveListener l) {
        mPositiveText = text;
        return setPositiveListener(l);
    }

    public CommonPromptDialog setNegativeListener(OnNegativeListener l) {
        mNegativeListener = l;
        return this;
    }

    public CommonPromptDialog setNegativeListener(String text, OnNegativeListener l) {
        mNegativeText = text;
        return setNegativeListener(l);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_prompt_positive) {
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this);
            }
        } else if (mNegativeListener != null) {
            mNegativeListener.onClick(this);
        }
    }

    public interface OnPositiveListener {
        void onClick(CommonPromptDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(CommonPromptDialog dialog);
    }
}
