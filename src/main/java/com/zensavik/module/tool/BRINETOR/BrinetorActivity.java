/*
 * Presents one fetched list as three pager pages in the order cn, en, jp, with a row of three tabs
 * whose marker image and text color follow the selected page. onCreate binds the views, then
 * getList asks BrinetorPresenter for the data, and only a successful response creates the
 * fragments, the adapter and the page listener. A tab click moves the pager, and the resulting
 * onPageSelected call restyles the tabs, so both ways of changing page share one path.
 */
package com.zensavik.module.tool.BRINETOR;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;

import java.util.ArrayList;

/**
 * Shows the BRINETOR list in three language pages: Chinese, English and Japanese. The tab row and the
 * ViewPager are kept in sync.
 */
public class BrinetorActivity extends BaseSwipeBackActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;
    private ArrayList<Fragment> mFragmentList;
    private BrinetorPagerAdapter mAdapter;
    private RelativeLayout mRlChinese;
    private RelativeLayout mRlEnglish;
    private RelativeLayout mRlJapan;
    private ViewPager mViewPager;
    private ArrayList<ImageView> mImageViewList;
    private ImageView mIvChinese;
    private ImageView mIvEnglish;
    private ImageView mIvJapan;
    private TextView mTvChinese;
    private TextView mTvEnglish;
    private TextView mTvJapan;
    private ArrayList<TextView> mTextViewList;
    private BrinetorPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brinetor);
        mPresenter = new BrinetorPresenter(this);
        initData();
        getList();
    }

    private void initData() {
        mRlChinese = (RelativeLayout) findViewById(R.id.rl_chinese);
        mRlJapan = (RelativeLayout) findViewById(R.id.rl_japan);
        mRlEnglish = (RelativeLayout) findViewById(R.id.rl_english);
        mRlChinese.setOnClickListener(this);
        mRlJapan.setOnClickListener(this);
        mRlEnglish.setOnClickListener(this);

        mIvChinese = (ImageView) findViewById(R.id.iv_chinese);
        // Page 0 is marked by hand here, since the pager does not report onPageSelected for the
        // page it shows first.
        mIvChinese.setVisibility(View.VISIBLE);
        mIvJapan = (ImageView) findViewById(R.id.iv_japan);
        mIvEnglish = (ImageView) findViewById(R.id.iv_english);
        // Added in Chinese, English, Japanese order so that index j lines up with page j of
        // mFragmentList; mTextViewList below uses the same order, and onPageSelected relies on
        // this.
        mImageViewList = new ArrayList<>();
        mImageViewList.add(mIvChinese);
        mImageViewList.add(mIvEnglish);
        mImageViewList.add(mIvJapan);

        mTvChinese = (TextView) findViewById(R.id.tv_chinese);
        mTvChinese.setTextColor(Color.parseColor("#39c6c1"));
        mTvJapan = (TextView) findViewById(R.id.tv_japan);
        mTvEnglish = (TextView) findViewById(R.id.tv_english);
        mTextViewList = new ArrayList<>();
        mTextViewList.add(mTvChinese);
        mTextViewList.add(mTvEnglish);
        mTextViewList.add(mTvJapan);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);

    }

    public void getList() {
        mPresenter.getList(new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBrinetorListSuccess(ArrayList<BrinetorBean> list) {
                // Each of the three fragments gets the same list object and differs only by its
                // language code; the fragment list is rebuilt on each successful call.
                mFragmentList = new ArrayList<>();
                BrinetorFragment cnFragment = BrinetorFragment.newInstance("cn");
                cnFragment.setList(list);
                mFragmentList.add(cnFragment);
                BrinetorFragment enFragment = BrinetorFragment.newInstance("en");
                enFragment.setList(list);
                mFragmentList.add(enFragment);
                BrinetorFragment jpFragment = BrinetorFragment.newInstance("jp");
                jpFragment.setList(list);
                mFragmentList.add(jpFragment);

                mFragmentManager = getSupportFragmentManager();
                mTransaction = mFragmentManager.beginTransaction();
                mAdapter = new BrinetorPagerAdapter(mFragmentManager, mFragmentList);
                // The listener and adapter are set only after a successful response; before that,
                // or after onFailure, the pager has no pages for the tabs to move to.
                mViewPager.addOnPageChangeListener(BrinetorActivity.this);
                mViewPager.setAdapter(mAdapter);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void clickFinish(View view) {
        super.finish();
        // The view's window token is used to hide any open soft keyboard after the activity is
        // asked to finish.
        InputMethodManager mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipe-back is left on only for the first page; on pages 1 and 2 it is turned off.
        if (position == 0) {
            setSwipeBackEnable(true);
        } else {
            setSwipeBackEnable(false);
        }
        // Exactly one tab is highlighted: for example, position 2 shows the Japanese marker with
        // color #39c6c1 and hides the other two markers, setting their text to #333333.
        for (int j = 0; j < mImageViewList.size(); j++) {
            if (position == j) {
                mImageViewList.get(j).setVisibility(View.VISIBLE);
                mTextViewList.get(j).setTextColor(Color.parseColor("#39c6c1"));
            } else {
                mImageViewList.get(j).setVisibility(View.INVISIBLE);
                mTextViewList.get(j).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Maps each tab to its page index: Chinese 0, English 1, Japanese 2; the tab styling then
        // follows through onPageSelected.
        switch (v.getId()) {
            case R.id.rl_english:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rl_chinese:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_japan:
                mViewPager.setCurrentItem(2);
                break;

        }
    }
}
