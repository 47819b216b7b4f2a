/*
 * Lets a user turn points into a WeChat cash withdrawal, where ten points make one unit of money.
 * A button tap checks the amount typed into the field (or the whole balance), stores it in
 * tempMoney and starts WeChat authorization. The result of that authorization arrives later as a
 * WxAuthEvent on the EventBus; its code is exchanged for user info, and the returned openid is
 * sent with tempMoney to the presenter. tempMoney is the shared state that links the tap to the
 * later request, and the activity must stay registered on the bus from onCreate to onDestroy for
 * this chain to finish.
 */
package com.zensavik.module.my.point.cash;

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
import com.zensavik.module.my.money.MoneyPresenter;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.HeadView;

import de.greenrobot.event.EventBus;

public class PointsCashActivity extends BaseSwipeBackActivity {

    private TextView mTotalMoneyText;
    private TextView mBtnAllCash;
    private EditText mNumberEditText;
    private Button mBtnCash;
    private HeadView mHeadView;
    /**
     * Presenter that sends the withdrawal request; its pending requests are cancelled in onStop.
     */
    private MoneyPresenter mPresenter;
    private WeiXinApi weiXinApi;

    private int points = 0; //提现积分

    /**
     * True from a request's onStart until its onFinish or onFailure, so doWeixinPointCash ignores
     * repeat calls while a withdrawal is in flight.
     */
    private boolean isLoading = false;

    /**
     * Amount in money units chosen by the last accepted tap; it is kept across the asynchronous
     * WeChat round trip and reset to 0 after a successful withdrawal.
     */
    private float tempMoney = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_cash);
        // Registration must happen before weixinAuth is called, so that the WxAuthEvent sent after
        // authorization reaches onEventMainThread.
        EventBus.getDefault().register(this);
        mPresenter = new MoneyPresenter(this);
        weiXinApi = new WeiXinApi(this, true);
        mTotalMoneyText = (TextView) findViewById(R.id.tv_total_money);
        mBtnAllCash = (TextView) findViewById(R.id.tv_all_cash);

        mNumberEditText = (EditText) findViewById(R.id.number);
        mBtnCash = (Button) findViewById(R.id.cash_button);
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mHeadView.setTitle("积分微信提现");
        TextView textView = (TextView) findViewById(R.id.tv_cash_hint);
        textView.setText(String.format(getString(R.string.cash_log_hint), "最低提现10积分"));
        setViewData();
        setListener();
    }

    /**
     * Reads the balance from the global user once; with no user, points stays 0, so any amount
     * above 0 is refused as too large.
     */
    private void setViewData() {
        if (Global.user != null) {
            points = Global.user.points;
            mTotalMoneyText.setText("可用数量 " + points);
            // Integer division drops the remainder: 125 points shows 12 as withdrawable, and the
            // leftover 5 points cannot be cashed here.
            mTotalMoneyText.setText("可用数量" + points + "，可提现 " + points / 10 + "元");
        }
    }

    private void doWeixinPointCash(String openid) {
        if (!isLoading) {
            // The presenter receives points, not money, so an amount of 12.5 is sent as 125.0;
            // tempMoney is read only now, after authorization.
            mPresenter.weixinPointCash(tempMoney * 10F, openid, new ResponseCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                    LoadingDialog.showLoding(mContext);
                    isLoading = true;
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    isLoading = false;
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
                    // A non-zero code means the server refused; its message is shown and the page
                    // stays open for another try.
                    if (code != 0) {
                        ProgressHUD.show(mContext, message);
                    } else {
                        CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "微信成功提现！")
                                .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(CommonPromptDialog dialog) {
                                        finish();
                                    }
                                });
                        // Not cancelable, so the positive button, which finishes the activity, is
                        // the only way out of the dialog.
                        dialog.setCancelable(false);
                        dialog.show();
                        tempMoney = 0;
                    }
                }
            });
        }
    }

    private void setListener() {
        mBtnCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text parses as "0", and text that fails to parse leaves inputMoney at 0;
                // the checks below then show the minimum-amount prompt.
                float inputMoney = 0;
                try {
                    inputMoney = Float.parseFloat(
                            TextUtils.isEmpty(mNumberEditText.getText().toString()) ? "0" : mNumberEditText.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Compared against the whole-unit limit: with 125 points, 12 passes and 12.5 is
                // refused.
                if (inputMoney > points / 10) {
                    ProgressHUD.show(mContext,"金额已经超过可提现积分");
                } else {
                    // Only an amount of at least 1 that is within the limit goes on to WeChat
                    // authorization.
                    tempMoney = inputMoney;
                    if(tempMoney<1){
                        ProgressHUD.show(mContext,"输入金额需大于1~");
                    } else {
                        weiXinApi.weixinAuth();
                    }
                }

            }
        });

        mBtnAllCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cashes the full whole-unit balance. Writing it into the field also runs the text
                // watcher, which refreshes the label. Below 10 points this gives 0, so only the
                // prompt is shown.
                tempMoney = points / 10;
                mNumberEditText.setText(points / 10 + "");
                if(tempMoney<1){
                    ProgressHUD.show(mContext,"输入金额需大于1~");
                } else {
                    weiXinApi.weixinAuth();
                }
            }
        });

        mNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the input to one decimal place, so "12.34" becomes "12.3". setText runs
                // this watcher again, but the shortened text no longer matches, so the repeat
                // stops.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        mNumberEditText.setText(s);
                        mNumberEditText.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0.", with the cursor placed after both characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mNumberEditText.setText(s);
                    mNumberEditText.setSelection(2);
                }

                // A leading zero may only be followed by a dot: typing "05" sets the field back to
                // "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mNumberEditText.setText(s.subSequence(0, 1));
                        mNumberEditText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parses with the same rules as the cash button, so the label turns red before a
                // tap that would be refused, and shows the normal balance text otherwise.
                float inputMoney = 0;
                try {
                    inputMoney = Float.parseFloat(
                            TextUtils.isEmpty(mNumberEditText.getText().toString()) ? "0" : mNumberEditText.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (inputMoney > points / 10) {
                    mTotalMoneyText.setTextColor(Color.parseColor("#F73E3E"));
                    mTotalMoneyText.setText("金额已经超过可提现积分");
                } else {
                    mTotalMoneyText.setTextColor(getResources().getColor(R.color.summary_color));
                    mTotalMoneyText.setText("可用数量" + points + "，可提现 " + points / 10 + "元");
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending presenter requests each time the activity stops.
        mPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; after this call, no authorization events reach the
        // page.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微信回调
     *
     * @param event
     */
    public void onEventMainThread(WxAuthEvent event) {
        // Exchanges the authorization code for user info; only a non-null result starts the
        // withdrawal with its openid, and otherwise the flow ends without a message.
        weiXinApi.getWeixinUserInfo(event.getCode(), new ResponseCallBack<WxAuthInfoBean>() {
            @Override
            public void onDataSuccess(int code, String message, WxAuthInfoBean data) {
                super.onDataSuccess(code, message, data);
                if (data != null) {
                    doWeixinPointCash(data.openid);
                }
            }
        });
    }
}
