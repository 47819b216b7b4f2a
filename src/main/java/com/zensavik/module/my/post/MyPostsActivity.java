/*
 * Hosts two pages in a ViewPager, with MyPostFragment at index 0 and MyReplyPostFragment at index
 * 1, plus two tab labels and an indicator bar under them. initView creates the fragments and finds
 * the views, then initData passes the list to MyFragmentAdapter and sets the indicator's size and
 * starting margin. While the pager scrolls, the indicator's left margin follows it, and swipe-back
 * closing is allowed only on the first page. switchToPost, switchToReplyPost and clickFinish take
 * a View argument, the form required for click handlers named in layout XML.
 */
package com.zensavik.module.my.post;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class MyPostsActivity extends BaseSwipeBackActivity{

    private MyReplyPostFragment  mMyReplyPostFragment;
    private MyPostFragment mMyPostFragment;
    private List<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;
    private TextView mPost;
    private TextView mReplyPost;
    private ViewPager mViewPager;
    private MyFragmentAdapter  mAdapter;

    private RelativeLayout.LayoutParams mIndicatorParams;
    private View mIndicator;
    private int mIndicatorWidth;//每个指示器的宽度。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        // initData uses the fragment list and the views that initView created, so this order must
        // stay.
        initView();
        initData();
    }

    private void initView() {
        TextView titleBarTitleTxtView = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleTxtView.setText("我的回答");
        mFragmentList = new ArrayList<Fragment>();
        mMyPostFragment = new MyPostFragment();
        mMyReplyPostFragment = new MyReplyPostFragment();
        mIndicator = findViewById(R.id.indicator);
        mPost = (TextView) findViewById(R.id.post);
        mReplyPost = (TextView) findViewById(R.id.reply_post);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initData() {
        // List order is page order: index 0 is posts and index 1 is replies, which switchToPost,
        // switchToReplyPost and the swipe-back check rely on.
        mFragmentList.add(mMyPostFragment);
        mFragmentList.add(mMyReplyPostFragment);
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        mAdapter = new MyFragmentAdapter(mFragmentManager, mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // Each page gets half the screen width for its indicator, e.g. 1080 px gives 540 px.
        mIndicatorWidth = Tool.getScreenWidth(MyPostsActivity.this) / 2;
        // The starting margin is four 16 sp characters, in pixels; the first onPageScrolled call
        // replaces it.
        int titleBarTextViewWidth = Tool.sp2px(MyPostsActivity.this, 16) * 4;
        mIndicatorParams = (RelativeLayout.LayoutParams) mIndicator.getLayoutParams();
        mIndicatorParams.width = mIndicatorWidth;
        // Height and top margin are raw pixel values, not density-scaled.
        mIndicatorParams.height = 5;
        mIndicatorParams.topMargin = 29;
        mIndicatorParams.leftMargin = titleBarTextViewWidth;
        mIndicator.setLayoutParams(mIndicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The margin tracks the scroll: with width 540, page 0 at offset 0.5 gives 270,
                // and resting on page 1 gives 540.
                mIndicatorParams.leftMargin = (int) (mIndicatorWidth * position + mIndicatorWidth * positionOffset);
                mIndicator.setLayoutParams(mIndicatorParams);
            }
            @Override
            public void onPageSelected(int position) {
                // Swipe-back closing is on for page 0 and off for page 1.
                if(0 == position){
                    setSwipeBackEnable(true);
                }else{
                    setSwipeBackEnable(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void switchToPost(View view) {
        // Passing false switches pages without the scroll animation.
        mViewPager.setCurrentItem(0,false);

    }

    public void switchToReplyPost(View view) {
        mViewPager.setCurrentItem(1,false);
    }
    public void clickFinish(View v) {
        // Closes the activity through the superclass finish.
        super.finish();
    }


}
