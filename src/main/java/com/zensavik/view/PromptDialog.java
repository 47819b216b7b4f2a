/*
 * Shows a centered prompt dialog inflated from prompt_dialog, with an optional title, a message,
 * an optional text field and OK/Cancel buttons. The constructor sizes the window and looks up the
 * views. The static create methods and the chained setters then configure it, and each setter
 * returns this. Both buttons go through a single onClick, which dismisses the dialog before
 * calling the matching listener stored by setOkListener or setCancelListener.
 */
package com.zensavik.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;

public class PromptDialog extends Dialog implements View.OnClickListener {
    private LinearLayout mContentView;
    private TextView mOkTextView;
    private View mViewDivider;
    private TextView mCancelTextView;
    private View mTitleLine;
    private TextView mTitleTextView;
    private EditText mContentEditText;
    private TextView mTvContent;
    private View.OnClickListener okListener, cancelListener;
    private Context mContext;

    @SuppressLint("InflateParams")
    public PromptDialog(Context context) {
        // The CustomerDialogStyle theme is passed to Dialog, so the window look comes from that
        // style, not from the platform default.
        super(context, R.style.CustomerDialogStyle);
        mContext = context;
        mContentView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.prompt_dialog, null);
        setContentView(mContentView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The width is the screen width minus 40 pixels, not dp, so a 1080-pixel-wide screen gives
        // a 1040-pixel dialog; the height follows the content.
        params.width = screenWidth - 40;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        getWindow().setWindowAnimations(R.style.dialogWindowAnim);

        mOkTextView = (TextView) findViewById(R.id.tv_dialog_ok);
        mViewDivider = findViewById(R.id.v_dialog_divider);
        mCancelTextView = (TextView) findViewById(R.id.tv_dialog_cancel);
        mTitleTextView = (TextView) findViewById(R.id.tv_dialog_title);
        mTitleLine = findViewById(R.id.v_dialog_line);
        mTvContent = (TextView) findViewById(R.id.tv_dialog_content);
        mContentEditText = (EditText) findViewById(R.id.et_dialog_content);
        mOkTextView.setOnClickListener(this);
        mCancelTextView.setOnClickListener(this);
    }

    /**
     * The two-argument text form keeps the Cancel button, because it passes isSingle as false.
     */
    public static PromptDialog create(Context context, String title,
                                      String content) {
        return create(context, title, content, false);
    }

    /**
     * The message-only form has no title and hides Cancel, leaving only the OK button.
     */
    public static PromptDialog create(Context context, String content) {
        return create(context, null, content, true);
    }

    /**
     * The title is applied only when non-empty, through setDialogTitle, and isSingle hides both
     * the Cancel button and its divider.
     */
    public static PromptDialog create(Context context, String title,
                                      String content, boolean isSingle) {
        PromptDialog promptDialog = new PromptDialog(context);
        promptDialog.setDialogTitle(title);
        promptDialog.setDialogContent(content);
        if (isSingle) {
            promptDialog.setCancelGone();
        }
        return promptDialog;
    }

    /**
     * Setting the text also makes the input field visible; there is no separate call to show it.
     */
    public PromptDialog setEditContent(String content) {
        mContentEditText.setText(content);
        mContentEditText.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Returns the live field, so a caller can read what was typed from within the OK listener.
     * onClick dismisses first, but that does not clear the field.
     */
    public EditText getEditTextContent() {
        return mContentEditText;
    }

    public void setEditHint(String hint) {
        mContentEditText.setHint(hint);
    }

    public PromptDialog setDialogContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    /**
     * 设置提示内容的位置消失
     */
    public PromptDialog setContentGone() {
        mTvContent.setVisibility(View.GONE);
        return this;
    }

    public PromptDialog setCancelGone() {
        mViewDivider.setVisibility(View.GONE);
        mCancelTextView.setVisibility(View.GONE);
        return this;
    }

    /**
     * A null or empty title does nothing, so the title view and its line keep whatever visibility
     * the layout gives them.
     */
    public PromptDialog setDialogTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(title);
            mTitleLine.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public PromptDialog setOkListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    /**
     * Only the divider is made visible; the Cancel button's own visibility is untouched, so after
     * setCancelGone it stays hidden unless setCancelText is called.
     */
    public PromptDialog setCancelListener(View.OnClickListener listener) {
        mViewDivider.setVisibility(View.VISIBLE);
        cancelListener = listener;
        return this;
    }

    /**
     * Shows both the divider and the Cancel button, which undoes setCancelGone.
     */
    public PromptDialog setCancelText(CharSequence text) {
        mViewDivider.setVisibility(View.VISIBLE);
        mCancelTextView.setVisibility(View.VISIBLE);
        mCancelTextView.setText(text);
        return this;
    }

    public PromptDialog setOkText(CharSequence text) {
        mOkTextView.setVisibility(View.VISIBLE);
        mOkTextView.setText(text);
        return this;
    }

    public PromptDialog setOkVisibility(int visibility) {
        mOkTextView.setVisibility(visibility);
        return this;
    }

    /**
     * Only THEME_WHITE changes anything; THEME_DEFAULT leaves the colours declared in the layout.
     */
    public PromptDialog setDialogTheme(DialogTheme dialogTheme) {
        if (DialogTheme.THEME_WHITE == dialogTheme) {
            setWhiteTheme();
        }

        return this;
    }

    private void setWhiteTheme() {
        mTitleTextView.setTextColor(mContext.getResources().getColor(R.color.text_color));
        mTitleTextView.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        mTitleLine.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));

    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before either listener runs, so a listener that shows another
        // dialog does not have to close this one itself.
        dismiss();

        if (v == mOkTextView) {
            if (okListener != null){
                okListener.onClick(v);
            }

        } else if (v == mCancelTextView) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
    }

    public enum DialogTheme {
        THEME_DEFAULT, THEME_WHITE
    }

}
