/*
 * Shows a record screen with three tabs (all, income and expense) over a ViewPager. The string
 * extra AKEY_LOG_TYPE picks the content: when it equals LOG_CASH_TYPE the tabs are
 * MoneyLogFragment instances titled 赚取记录, and for any other value or none they are
 * PointLogFragment instances titled 积分记录. Each fragment gets its PointLogType before being handed
 * to SlidingTabLayout.
 */
package com.zensavik.module.my.point.pointLog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.my.money.MoneyLogFragment;
import com.zensavik.view.HeadView;

import java.util.ArrayList;

/**
 * 积分记录或者赚取记录
 */
public class PointLogActivity extends BaseSwipeBackActivity {
    /**
     * Value callers put in the AKEY_LOG_TYPE extra to select earnings records instead of point
     * records.
     */
    public static final String LOG_CASH_TYPE = "log_cash_type";

    private ViewPager mViewPager;
    private SlidingTabLayout mTabLayout;

    /**
     * Tab titles pair by index with mFragments, so fragments must be added in the order all,
     * income, expense.
     */
    private String[] mTitles = {"全部", "收入", "支出"};
    private ArrayList<Fragment> mFragments;
    private HeadView mHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
        setUpView();
    }

    private void setUpView() {
        mFragments = new ArrayList<>();
        mHeadView = (HeadView) findViewById(R.id.hv_head);

        String type = getIntent().getStringExtra("AKEY_LOG_TYPE");
        // Calling equals on the constant means a missing extra simply fails the test and falls to
        // the point branch.
        if (LOG_CASH_TYPE.equals(type)) {
            MoneyLogFragment moneyPayAllFragment = new MoneyLogFragment();
            moneyPayAllFragment.setType(PointLogType.PAY_ALL);
            MoneyLogFragment moneyPayInFragment = new MoneyLogFragment();
            moneyPayInFragment.setType(PointLogType.PAY_IN);
            MoneyLogFragment moneyPayOutFragment = new MoneyLogFragment();
            moneyPayOutFragment.setType(PointLogType.PAY_OUT);
            mFragments.add(moneyPayAllFragment);
            mFragments.add(moneyPayInFragment);
            mFragments.add(moneyPayOutFragment);
            mHeadView.setTitle("赚取记录");
        } else {
            PointLogFragment integralPayAllFragment = new PointLogFragment();
            integralPayAllFragment.setType(PointLogType.PAY_ALL);
            PointLogFragment integralPayInFragment = new PointLogFragment();
            integralPayInFragment.setType(PointLogType.PAY_IN);
            PointLogFragment integralPayOutFragment = new PointLogFragment();
            integralPayOutFragment.setType(PointLogType.PAY_OUT);
            mFragments.add(integralPayAllFragment);
            mFragments.add(integralPayInFragment);
            mFragments.add(integralPayOutFragment);
            mHeadView.setTitle("积分记录");
        }

        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // SlidingTabLayout builds the pager from the titles and fragments, so this must run after
        // both lists are filled.
        mTabLayout.setViewPager(mViewPager, mTitles, this, mFragments);
    }

}
