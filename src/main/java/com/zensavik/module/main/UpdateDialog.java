/*
 * A version-upgrade dialog built from dialog_version_upgrade. Callers set the title, the log text
 * and a confirm listener through chained setters, then show it, and onCreate copies the stored
 * texts into the views. The progress bar and the message and upgrade areas are exposed through
 * getters, for callers to toggle and update once the dialog exists.
 */
package com.zensavik.module.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zensavik.dia.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private TextView mPositiveBtn;

    private TextView mTitleTv;

    private TextView mLogTv;

    private CharSequence mTitleText;

    private CharSequence mContentText;

    private NumberProgressBar mNumberProgressBar;

    private OnPositiveListener mPositiveListener;

    private View msgAreaView;

    private View upgradeAreaView;

    public UpdateDialog(Context context) {
        this(context, 0);
    }

    public UpdateDialog(Context context, int theme) {
        // The theme argument is not used; every instance takes CustomerDialogStyle.
        super(context, R.style.CustomerDialogStyle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_version_upgrade, null);
        setContentView(contentView);
        mTitleTv = (TextView) contentView.findViewById(R.id.title);
        mLogTv = (TextView) contentView.findViewById(R.id.log);
        mPositiveBtn = (TextView) contentView.findViewById(R.id.confirm);
        upgradeAreaView = contentView.findViewById(R.id.upgrade_area);
        msgAreaView = contentView.findViewById(R.id.msg_area);
        mNumberProgressBar = (NumberProgressBar) contentView.findViewById(R.id.number_progress_bar);

        mPositiveBtn.setOnClickListener(this);
        // The title and log texts are read only here, so setTitle and setLogText take effect only
        // when called before the dialog is first created.
        mTitleTv.setText(mTitleText);
        mLogTv.setText(mContentText);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.confirm == id) {
            // A listener must be set before confirm is tapped; it receives this dialog, so it can
            // reach the getters below.
            mPositiveListener.onClick(this);
        }
    }

    public UpdateDialog setPositiveListener(
            OnPositiveListener l) {
        mPositiveListener = l;
        return this;
    }

    public static UpdateDialog builder(Context context) {
        UpdateDialog dialog = new UpdateDialog(context);
        return dialog;
    }

    public UpdateDialog setLogText(CharSequence text) {
        mContentText = text;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only stores the text for the custom title view; the window title is not set.
        mTitleText = title;
    }

    /**
     * Like the two getters below, this returns null until onCreate has run.
     */
    public NumberProgressBar getNumberProgressBar() {
        return mNumberProgressBar;
    }

    public View getMsgAreaView() {
        return msgAreaView;
    }

    public View getUpgradeAreaView() {
        return upgradeAreaView;
    }


    public interface OnPositiveListener {

        void onClick(UpdateDialog dialog);

    }

}
