/*
 * Shows the current user's point balance and links to the point mall, the point log and, for users
 * whose identification_status is 2, the cash withdrawal page. Every other status gets a dialog
 * instead, and two of those dialogs offer a way to IdentificationActivity. The balance is read
 * from Global.user when the page is built and again each time a PointCashEvent is delivered on the
 * main thread, so the activity stays registered on EventBus from onCreate until onDestroy.
 */
package com.zensavik.module.my.point.myPoint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.module.my.point.PointCashEvent;
import com.zensavik.module.my.point.cash.PointsCashActivity;
import com.zensavik.module.my.point.pointList.PointListActivity;
import com.zensavik.module.my.point.pointLog.PointLogActivity;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.view.CommonPromptDialog;

import de.greenrobot.event.EventBus;

public class MyPointsActivity extends BaseSwipeBackActivity {

    //    积分银行
    private TextView mTvIntegralValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; while registered, each PointCashEvent
        // refreshes the balance.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_my_point);

        setUpView();
    }

    private void setUpView() {

        mTvIntegralValue = (TextView) findViewById(R.id.tv_integral_value);
        if (Global.user != null) {
            mTvIntegralValue.setText(Global.user.points + "");
        }

        // The header's left icon behaves like the system back key.
        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


//        积分商城
        findViewById(R.id.layout_integral_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, PointListActivity.class));
            }
        });

//        积分提现
        findViewById(R.id.layout_integral_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 2 opens the withdrawal page. A null user falls into the else branch,
                // where the second null check means the tap does nothing.
                if (Global.user != null && Global.user.identification_status == 2) {//vip用户
                    startActivity(new Intent(mContext, PointsCashActivity.class));
                } else {
                    if (Global.user != null) {
                        switch (Global.user.identification_status) {
                            case 1://审核中
                                // Status 1 only gets an information dialog, and its positive
                                // listener is empty.
                                CommonPromptDialog.builder(mContext, "对不起，您的VIP还在认证中，无法进行提现！")
                                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog dialog) {
                                            }
                                        }).show();
                                break;
                            case 3://认证失败
                                // Status 3 offers the identification page through the positive
                                // button; the negative listener is empty.
                                CommonPromptDialog.builder(mContext, "对不起，您的VIP认证失败，无法进行提现！")
                                        .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog dialog) {

                                            }
                                        })
                                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog dialog) {
                                                startActivity(new Intent(mContext, IdentificationActivity.class));
                                            }
                                        }).show();
                                break;
                            // Every other status, including 0 or any unknown value, gets the same
                            // choice as status 3 with different text.
                            default://未认证
                                CommonPromptDialog.builder(mContext, "对不起，您还未认证VIP，无法进行提现！")
                                        .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog dialog) {

                                            }
                                        })
                                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog dialog) {
                                                startActivity(new Intent(mContext, IdentificationActivity.class));
                                            }
                                        }).show();
                                break;
                        }
                    }
                }
            }
        });

//        积分记录
        findViewById(R.id.tv_integral_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, PointLogActivity.class));
            }
        });
    }

    /***************************************************************************************************
     * EventBus
     ***************************************************************************************************/
    public void onEventMainThread(PointCashEvent event){
        if (Global.user != null) {
            mTvIntegralValue.setText(Global.user.points + "");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
