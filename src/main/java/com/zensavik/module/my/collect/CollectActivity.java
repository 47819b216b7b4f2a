/*
 * Shows the user's collections as four swipeable pages, one CollectFragment per type, under a row
 * of tab labels with a sliding underline indicator. onCreate fills the tab and fragment lists
 * before attaching the adapter, and initView must run first because it assigns mViewPager. Page
 * scrolls move the indicator, page selection recolors the tabs and toggles swipe-back, and
 * switchChannel maps a tab view to its page.
 */
package com.zensavik.module.my.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.util.Tool;

import java.util.ArrayList;

public class CollectActivity extends BaseSwipeBackActivity {

    private CollectFragmentPagerAdapter mFragmentPagerAdapter;

    private ViewPager mViewPager;

    private View mIndicator;
    private RelativeLayout.LayoutParams mIndicatorParams;
    private int mIndicatorWidth;

    private ArrayList<Fragment> mFragmentArray = new ArrayList<>();
    private ArrayList<TextView> mArrayListTextView = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);

        initView();
        initFragment();

        mFragmentPagerAdapter = new CollectFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // A limit of 6 exceeds the four pages, so all pages are kept rather than destroyed when
        // off screen.
        mViewPager.setOffscreenPageLimit(6);
    }

    public void initView() {
        ((TextView) findViewById(R.id.title_bar_title)).setText("我的收藏");

        // List order sets tab positions: channel_2, channel_4, channel_3, channel_5 map to pages 0
        // to 3, matching the fragment order and switchChannel.
        mArrayListTextView.add((TextView) findViewById(R.id.channel_2));
        mArrayListTextView.add((TextView) findViewById(R.id.channel_4));
        mArrayListTextView.add((TextView) findViewById(R.id.channel_3));
        mArrayListTextView.add((TextView) findViewById(R.id.channel_5));

        mIndicator = findViewById(R.id.indicator);
        // Must follow the adds, since the divisor is the tab count; a 1080-pixel screen gives each
        // of the 4 tabs, and the indicator, 270 pixels.
        mIndicatorWidth = Tool.getScreenWidth(this) / mArrayListTextView.size();
        // The indicator is 2dp high and pushed 42dp down from the top of its parent.
        mIndicatorParams = new RelativeLayout.LayoutParams(mIndicatorWidth,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        mIndicatorParams.setMargins(0, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                42, getResources().getDisplayMetrics())), 0, 0);
        mIndicator.setLayoutParams(mIndicatorParams);

        mViewPager = (ViewPager) findViewById(R.id.collect_viewpager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The left edge follows the drag: position 1 at offset 0.5 with width 270 gives
                // 270 + 135 = 405 pixels.
                mIndicatorParams.leftMargin = (int) (mIndicatorWidth * position + mIndicatorWidth * positionOffset);
                mIndicator.setLayoutParams(mIndicatorParams);
            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is enabled only while the first page is selected.
                if (position == 0) {
                    setSwipeBackEnable(true);
                } else {
                    setSwipeBackEnable(false);
                }
                // Highlights the tab at the selected index and resets all others; indexes line up
                // with the pager because both lists share the same order.
                for (int i = 0; i < mArrayListTextView.size(); i++) {
                    if (position == i) {
                        mArrayListTextView.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        mArrayListTextView.get(i).setTextColor(getResources().getColor(R.color.text_color));
                    }
                }
            }
        });
    }

    public void initFragment() {

        mFragmentArray.add(CollectFragment.newInstance("article"));
        mFragmentArray.add(CollectFragment.newInstance("post"));
        mFragmentArray.add(CollectFragment.newInstance("activity"));
        mFragmentArray.add(CollectFragment.newInstance("train"));
    }

    /**
     * Ids outside the four tabs fall through to page 0.
     */
    public void switchChannel(View view) {
        int position = 0;
        if (view.getId() == R.id.channel_2) {
            position = 0;
        } else if (view.getId() == R.id.channel_3) {
            position = 2;
        } else if (view.getId() == R.id.channel_4) {
            position = 1;
        } else if (view.getId() == R.id.channel_5) {
            position = 3;
        }

        // false skips the scroll animation; onPageSelected still fires to recolor the tabs when
        // the page changes.
        mViewPager.setCurrentItem(position, false);
    }

    public void clickFinish(View view) {
        super.finish();
    }

    /**
     * Hands out the prebuilt fragments from mFragmentArray by index rather than creating new ones.
     */
    public class CollectFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public CollectFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentArray.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and rebuild them.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mFragmentArray.size();
        }
    }
}
