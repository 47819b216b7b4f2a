/*
 * A dialog with one name field and confirm/cancel buttons, configured through chained setters
 * before it is shown. setEditText only stores the text; onCreate copies it into the field once,
 * when the dialog is first created. Both buttons route through onClick, which closes the dialog
 * and then forwards the click to the matching listener if one was set.
 */
package com.zensavik.module.researchContact.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zensavik.dia.R;

public class ContactNameEditDialog extends Dialog implements View.OnClickListener {
    private Button mBtnOk;
    private Button mBtnCancel;
    private EditText mEditText;
    private String editText;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private Context mContext;

    public ContactNameEditDialog(Context context) {
        super(context, R.style.CustomerDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_research_contact_edit, null);
        setContentView(mContentView);

        mEditText = (EditText) mContentView.findViewById(R.id.et_name);
        mBtnOk = (Button) mContentView.findViewById(R.id.confirm);
        mBtnCancel = (Button) mContentView.findViewById(R.id.cancel);

        // The stored text is applied only here, so a later setEditText call does not change a
        // dialog that has already been created.
        mEditText.setText(editText);

        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    /**
     * Reads the live field, so it works only after onCreate has run; the result is trimmed of
     * surrounding spaces.
     */
    public String getEditText() {
        return mEditText.getText().toString().trim();
    }

    public ContactNameEditDialog setEditText(String text) {
        editText = text;
        return this;
    }

    public ContactNameEditDialog setOkListener(View.OnClickListener mListener) {
        this.okListener = mListener;
        return this;
    }

    public ContactNameEditDialog setCancelListener(View.OnClickListener mListener) {
        this.cancelListener = mListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the dialog closes on either button even when no listener is set.
        dismiss();
        if (view.getId() == R.id.confirm) {
            if (okListener != null) {
                okListener.onClick(view);
            }
        } else if (view.getId() == R.id.cancel) {
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        }
    }
}
