/*
 * Shows the user's money balance and allows withdrawal only when VIP identification has status 2.
 * onCreate draws the balance from Global.user, registers with EventBus and wires the click
 * handlers. onEventMainThread redraws the same balance whenever an UpdateUserInfoEvent arrives,
 * such as the one MoneyPresenter.weixinCash posts after a withdrawal. Any other status gets a
 * prompt dialog instead of WeixinCashActivity, and the record area opens PointLogActivity with a
 * cash log type. Registration in onCreate is paired with unregistration in onDestroy, so the bus
 * keeps no reference once the activity is destroyed.
 */
package com.zensavik.module.my.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.module.my.point.pointLog.PointLogActivity;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.view.CommonPromptDialog;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class MoneyActivity extends BaseSwipeBackActivity {
    /**
     * Balance text view, looked up in onCreate and written again by each balance update event.
     */
    private TextView mTotalMoneyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        // Registered before any event can arrive; events reach this activity only between here and
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        mTotalMoneyTextView = (TextView) findViewById(R.id.tv_money_value);

        // With no user, the view keeps whatever text the layout sets.
        if (Global.user != null) {
            if (Global.user.money > 0) {
                // Two decimal places and at least one integer digit, e.g. 12.5 becomes "12.50" and
                // 0.5 becomes "0.50"; zero or negative amounts show a bare "0" instead.
                DecimalFormat myFormatter = new DecimalFormat("##0.00");
                String money = myFormatter.format(Global.user.money);
                mTotalMoneyTextView.setText(money);
            } else {
                mTotalMoneyTextView.setText("0");
            }
        }

        setListener();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setListener() {
        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tv_money_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // status 2: identification succeeded
                if (Global.user != null && Global.user.identification_status == 2) {
                    Intent intent = new Intent(mContext, WeixinCashActivity.class);
                    startActivity(intent);
                } else {
                    // A null user falls through silently: no dialog and no navigation.
                    if (Global.user != null) {
                        // Status 3 and every unlisted status offer a path to
                        // IdentificationActivity from the positive button, while status 1 only
                        // shows an acknowledgement because its positive listener does nothing. The
                        // default label sits before case 1, but Java still matches case 1 exactly.
                        switch (Global.user.identification_status) {
                            case 3:
                                CommonPromptDialog.builder(mContext, "对不起，您的VIP认证失败，无法进行提现！")
                                        .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog commonPromptDialog) {

                                            }
                                        })
                                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog commonPromptDialog) {
                                                startActivity(new Intent(mContext, IdentificationActivity.class));
                                            }
                                        })
                                        .show();
                                break;
                            default:
                                CommonPromptDialog.builder(mContext, "对不起，您还未认证VIP，无法进行提现！")
                                        .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog commonPromptDialog) {

                                            }
                                        })
                                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog commonPromptDialog) {
                                                startActivity(new Intent(mContext, IdentificationActivity.class));
                                            }
                                        })
                                        .show();
                                break;
                            case 1:
                                CommonPromptDialog.builder(mContext, "对不起，您的VIP还在认证中，无法进行提现！")
                                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog commonPromptDialog) {
                                            }
                                        })
                                        .show();
                                break;
                        }
                    }
                }
            }
        });

        findViewById(R.id.tv_earn_record_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PointLogActivity.class);
                intent.putExtra("AKEY_LOG_TYPE", "log_cash_type");
                startActivity(intent);
            }
        });
    }

    /**
     * EventBus calls this on the main thread, so the view can be set directly, and finds it by
     * this exact method name and parameter type. The formatting matches onCreate, so the two must
     * change together.
     */
    public void onEventMainThread(UpdateUserInfoEvent event) {
        if (Global.user != null) {
            if (Global.user.money > 0) {
                DecimalFormat myFormatter = new DecimalFormat("##0.00");
                String points = myFormatter.format(Global.user.money);
                mTotalMoneyTextView.setText(points);
            } else {
                mTotalMoneyTextView.setText("0");
            }
        }
    }
}
