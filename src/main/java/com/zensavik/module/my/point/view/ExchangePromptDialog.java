/*
 * Shows a one-button prompt dialog with an optional title, an optional message, an icon and a
 * confirm label, sized to nearly the full screen width. The constructor sizes the window, inflates
 * the layout and wires the confirm button before any setter can run, so the setters can use the
 * inflated views directly. Each setter returns the dialog so calls can be chained, and the static
 * create methods apply them in one step. A confirm click closes the dialog first and then passes
 * the click to the listener given through setOKClickListener, if there is one.
 */
package com.zensavik.module.my.point.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;

public class ExchangePromptDialog extends Dialog {

    private Context mContext;
    private TextView mTvStatusInfo;
    private TextView mTvMessage;
    private Button mBtnCommit;
    private ImageView mIvIcon;

    /**
     * Caller action run on confirm; while it is null, confirm only closes the dialog.
     */
    private View.OnClickListener mOKClickListener;

    public ExchangePromptDialog(Context context) {
        super(context, R.style.CustomerDialogStyle);
        mContext = context;
        // initView must run before setListener, because setListener attaches a listener to
        // mBtnCommit, which initView fills from the inflated layout.
        initView();
        setListener();
    }

    private void initView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Width is the screen width less 40 pixels, e.g. 1080 px gives 1040 px; height follows the
        // content.
        lp.width = width - 40;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_VERTICAL;
        getWindow().setAttributes(lp);
        // Inflated with a null parent, so the root's layout parameters are not applied;
        // setContentView below hands the view to the window.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_prompt, null);
        mTvStatusInfo = (TextView) contentView.findViewById(R.id.tv_status_info);
        mTvMessage = (TextView) contentView.findViewById(R.id.tv_message);
        mBtnCommit = (Button) contentView.findViewById(R.id.confirm);
        mIvIcon = (ImageView) contentView.findViewById(R.id.icon_hint);
        setContentView(contentView);
    }

    private void setListener() {
        mBtnCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so the listener always sees a
                // closed dialog.
                if (isShowing()) {
                    dismiss();
                }
                if (mOKClickListener != null) {
                    mOKClickListener.onClick(view);
                }
            }
        });
    }

    public ExchangePromptDialog setOKClickListener(View.OnClickListener mOKClickListener) {
        this.mOKClickListener = mOKClickListener;
        return this;
    }

    public ExchangePromptDialog setDialogTitle(String content) {
        // Null or empty text leaves the view as the layout or an earlier call left it; only
        // non-empty text makes it visible.
        if (!TextUtils.isEmpty(content)) {
            mTvStatusInfo.setVisibility(View.VISIBLE);
            mTvStatusInfo.setText(content);
        }
        return this;
    }

    public ExchangePromptDialog setDialogMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(message);
        }
        return this;
    }

    /**
     * Takes a drawable resource id and sets it straight on the icon view.
     */
    public ExchangePromptDialog setDialogIcon(int message) {
        mIvIcon.setImageResource(message);
        return this;
    }

    public ExchangePromptDialog setDialogOkText(String okText) {
        mBtnCommit.setText(okText);
        return this;
    }

    /**
     * Applies title, message, icon and button text in that order; a null or empty title or message
     * leaves that view in its layout state.
     */
    public static ExchangePromptDialog create(Context context, int messageIcon, String title, String message, String okText) {
        ExchangePromptDialog customerDialog = new ExchangePromptDialog(context);
        customerDialog.setDialogTitle(title);
        customerDialog.setDialogMessage(message);
        customerDialog.setDialogIcon(messageIcon);
        customerDialog.setDialogOkText(okText);
        return customerDialog;
    }

    /**
     * Same as the five-argument create with a null message, so the message view keeps its layout
     * state.
     */
    public static ExchangePromptDialog create(Context context, int messageIcon, String title, String okText) {
        return create(context, messageIcon, title, null, okText);
    }
}
