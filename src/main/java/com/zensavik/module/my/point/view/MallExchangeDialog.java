/*
 * Shows an exchange dialog with cancel and confirm buttons, a quantity editor and a line of text
 * built from a score. The constructor inflates the layout and then attaches the listeners, and the
 * public setters act on those views afterwards. Each quantity change from the OrderEditTextView is
 * passed on to the callback from setCallback, which is read at the time of the change, so the
 * callback can be set or replaced after construction. Confirm closes the dialog and then runs the
 * caller's click listener, while cancel only closes it.
 */
package com.zensavik.module.my.point.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.view.OrderEditTextView;

public class MallExchangeDialog extends Dialog {

    private Context mContext;

    private Button mBtnCancel;
    private Button mBtnCommit;
    private OrderEditTextView mEditTextView;
    private TextView mTextView;
    /**
     * Caller's quantity listener; while it is null, changes from the editor are dropped.
     */
    private OrderEditTextView.OnOrderEditCallBack callback;

    private View.OnClickListener mOKClickListener;

    public MallExchangeDialog(Context context) {
        super(context, R.style.CustomerDialogStyle);
        mContext = context;
        initView();
        setListener();
    }

    private void initView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Screen width less 40 pixels, e.g. 720 px gives 680 px; height wraps the content.
        lp.width = width - 40 ;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_VERTICAL;
        getWindow().setAttributes(lp);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mall_integral_exchange, null);
        mBtnCancel = (Button) contentView.findViewById(R.id.cancel);
        mBtnCommit = (Button) contentView.findViewById(R.id.confirm);
        mEditTextView = (OrderEditTextView) contentView.findViewById(R.id.orderEditTextView);
        mTextView = (TextView) contentView.findViewById(R.id.tv_exchange_text);
        setContentView(contentView);
    }

    private void setListener() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and never runs mOKClickListener.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        mBtnCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    // The dialog closes before the caller's listener runs.
                    dismiss();
                }
                if(mOKClickListener != null){
                    mOKClickListener.onClick(view);
                }
            }
        });

        mEditTextView.setOnOrderEditCallBack(new OrderEditTextView.OnOrderEditCallBack() {
            @Override
            public void OnCallBack(int num) {
                // The field is read on each change, so a callback set after construction still
                // receives every later change.
                if(callback != null){
                    callback.OnCallBack(num);
                }
            }
        });
    }

    public void setOKClickListener(View.OnClickListener mOKClickListener) {
        this.mOKClickListener = mOKClickListener;
    }

    public void setExangeText(int score){
        // Puts the score into the mall_exchange_text resource through String.format, so that
        // string needs one placeholder that accepts an int, such as %d.
        mTextView.setText(String.format(mContext.getString(R.string.mall_exchange_text),score));
    }

    public void setCallback(OrderEditTextView.OnOrderEditCallBack callback) {
        this.callback = callback;
    }

    public void setMax(int max){
        // Passes the upper bound straight to the editor; OrderEditTextView decides how the bound
        // is enforced.
        mEditTextView.setMax(max);
    }
}
