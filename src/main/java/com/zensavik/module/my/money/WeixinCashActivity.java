/*
 * Lets the user withdraw part or all of the balance in Global.user.money. A button press validates
 * the amount into tempMoney and calls weiXinApi.weixinAuth(). The flow resumes only when a
 * WxAuthEvent arrives on EventBus: its code is exchanged through getWeixinUserInfo for an openid,
 * and doWeixinCash then sends tempMoney with that openid through MoneyPresenter. A TextWatcher
 * keeps the amount field to at most two decimals and turns the balance line red when the entry
 * exceeds the balance.
 */
package com.zensavik.module.my.money;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.wxapi.WxAuthEvent;
import com.zensavik.dia.wxapi.WxAuthInfoBean;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.HeadView;

import de.greenrobot.event.EventBus;

public class WeixinCashActivity extends BaseSwipeBackActivity {

    private TextView mTotalMoneyText;

    private EditText mNumberEditText;

    private TextView mBtnAllCash;

    private Button mBtnCash;

    private HeadView mHeadView;

    private MoneyPresenter mPresenter;

    private WeiXinApi weiXinApi;

    /**
     * Copied from Global.user in setViewData and stays 0 when there is no user, so every positive
     * entry then counts as over the limit.
     */
    private float money = 0;

    /**
     * True from the request's onStart until its onFinish, so doWeixinCash drops a second auth
     * result while a withdrawal is in flight.
     */
    private boolean isLoading = false;

    /**
     * Holds the amount chosen before authorization, because the field is not read again when the
     * auth event arrives; reset to 0 after a successful withdrawal.
     */
    private float tempMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_cash);
        // Needed for onEventMainThread to receive WxAuthEvent; undone in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter = new MoneyPresenter(this);
        weiXinApi = new WeiXinApi(this, true);

        mTotalMoneyText = (TextView) findViewById(R.id.tv_total_money);
        mBtnAllCash = (TextView) findViewById(R.id.tv_all_cash);
        mNumberEditText = (EditText) findViewById(R.id.number);
        mBtnCash = (Button) findViewById(R.id.cash_button);
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mHeadView.setTitle("余额微信提现");
        TextView textView = (TextView) findViewById(R.id.tv_cash_hint);
        textView.setText(String.format(getString(R.string.cash_log_hint), "最低提现1元"));
        setViewData();
        setListener();
    }

    private void setViewData() {
        if (Global.user != null) {
            money = Global.user.money;
            mTotalMoneyText.setText("可用余额 " + money + " 元");
        }
    }

    private void doWeixinCash(String openid) {

        if (isLoading) {
            return;
        }

        // The loading dialog from onStart is hidden in both onFailure and onDataSuccess; a
        // non-zero code shows the server message and leaves the screen open.
        mPresenter.weixinCash(tempMoney, openid, new ResponseCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.showLoding(mContext);
                isLoading = true;
            }

            @Override
            public void onFailure() {
                super.onFailure();
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoading = false;
            }

            @Override
            public void onDataSuccess(int code, String message, String data) {
                super.onDataSuccess(code, message, data);
                LoadingDialog.hidden();
                if (code != 0) {
                    ProgressHUD.show(mContext, message);
                } else {

                    // The dialog cannot be dismissed with back, so its positive button, which
                    // closes the activity, is the way out.
                    CommonPromptDialog promptDialog = CommonPromptDialog.builder(mContext, "微信成功提现！").setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(CommonPromptDialog dialog) {
                            finish();
                        }
                    });
                    promptDialog.setCancelable(false);
                    promptDialog.show();
                    tempMoney = 0;
                }
            }
        });
    }

    private void setListener() {

        mBtnCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float inputMoney = 0;
                try {
                    // An empty field counts as 0, and unparsable text also leaves inputMoney at 0,
                    // so both end in the minimum-amount prompt instead of an auth request.
                    inputMoney = Float.parseFloat(TextUtils.isEmpty(mNumberEditText.getText().toString()) ? "0" : mNumberEditText.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (inputMoney > money) {
                    ProgressHUD.show(mContext, "金额已经超过可提现金额");
                } else {
                    tempMoney = inputMoney;
                    // Amounts below 1 are refused and 1 itself passes; for example, 0.5 shows the
                    // prompt, while 1.00 starts authorization.
                    if (tempMoney < 1) {
                        ProgressHUD.show(mContext, "输入金额需大于1~");
                    } else {
                        weiXinApi.weixinAuth();
                    }
                }
            }
        });

        mBtnAllCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the full balance into the field also runs the TextWatcher below, which
                // may shorten the shown text to two decimals while tempMoney keeps the full value.
                tempMoney = money;
                mNumberEditText.setText(money + "");
                if (tempMoney < 1) {
                    ProgressHUD.show(mContext, "输入金额需大于1~");
                } else {
                    weiXinApi.weixinAuth();
                }
            }
        });

        mNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep at most two decimal places
                if (s.toString().contains(".")) {
                    // Counts the digits after the point and cuts them to two. For "12.345" the
                    // point is at index 2, and 6 - 1 - 2 = 3 > 2, so the text becomes
                    // subSequence(0, 5) = "12.34" with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText runs this watcher again, and the shortened text no longer has
                        // more than two decimals, so the nested pass leaves it as it is.
                        mNumberEditText.setText(s);
                        mNumberEditText.setSelection(s.length());
                    }
                }
                // a leading "." becomes "0."
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mNumberEditText.setText(s);
                    mNumberEditText.setSelection(2);
                }
                // no digits after a leading zero unless followed by "."
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // For "05" the second character is not ".", so only "0" is kept; "0.5" is left
                    // unchanged.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mNumberEditText.setText(s.subSequence(0, 1));
                        mNumberEditText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                float inputMoney = 0;
                try {
                    // Reads the field rather than s, since onTextChanged may have rewritten it; an
                    // empty or unparsable entry falls back to 0, as it does for the cash button.
                    inputMoney = Float.parseFloat(TextUtils.isEmpty(mNumberEditText.getText().toString()) ? "0" : mNumberEditText.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Only the label changes here; the cash button repeats the balance check on its
                // own.
                if (inputMoney > money) {
                    mTotalMoneyText.setTextColor(Color.parseColor("#F73E3E"));
                    mTotalMoneyText.setText("金额已经超过可提现金额");
                } else {
                    mTotalMoneyText.setTextColor(getResources().getColor(R.color.summary_color));
                    mTotalMoneyText.setText("可用余额 " + money + " 元");
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread by EventBus. It exchanges the auth code for user info and
     * continues the withdrawal only when the returned data is non-null.
     */
    public void onEventMainThread(WxAuthEvent event) {
        weiXinApi.getWeixinUserInfo(event.getCode(), new ResponseCallBack<WxAuthInfoBean>() {
            @Override
            public void onDataSuccess(int code, String message, WxAuthInfoBean data) {
                super.onDataSuccess(code, message, data);
                if (data != null) {
                    doWeixinCash(data.openid);
                }
            }
        });
    }
}
