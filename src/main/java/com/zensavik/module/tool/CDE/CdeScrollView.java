/*
 * Draws a horizontal strip of four radio-button tabs with an underline indicator and keeps a
 * ViewPager on the checked tab. init inflates the strip, gives each button an id equal to its
 * index, and installs one checked-change listener. That listener resizes and slides the indicator,
 * switches the pager and scrolls the strip. setViewPager must be called before any tab is checked,
 * because the listener uses mViewPager.
 */
package com.zensavik.module.tool.CDE;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zensavik.dia.R;
import com.zensavik.util.Tool;

public class CdeScrollView extends HorizontalScrollView {
    private Context mContext;
    private Activity mActivity;
    private RelativeLayout mScrollView;
    private RadioGroup mRadioGroup;
    private View mIndicator;
    private RelativeLayout.LayoutParams mIndicatorParams;
    private ViewPager mViewPager;
    /**
     * Indicator offset in pixels at the end of the last slide, used as the start of the next
     * animation.
     */
    private int mCurrentIndicatorLeft = 10;
    private String[] mTextArray = {"基本信息", "申办者信息", "临床试验信息", "研究者信息"};
    private int mIndicatorWidth;

    public CdeScrollView(Context context) {
        super(context);
        this.mContext = context;
        this.mActivity = (Activity) context;
        init();
    }

    public CdeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mActivity = (Activity) context;
        init();
    }

    public CdeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        this.mActivity = (Activity) context;
        init();
    }


    public void init() {
        mScrollView = (RelativeLayout) mActivity.getLayoutInflater().inflate(R.layout.subject_scroll_view, null);
        mIndicator = mScrollView.findViewById(R.id.indicator);
        mIndicator.setBackgroundColor(Color.parseColor("#39c6c1"));
        mRadioGroup = (RadioGroup) mScrollView.findViewById(R.id.subject_radio_group);
        mRadioGroup.removeAllViews();
        for (int i = 0; i < mTextArray.length; i++) {
            RadioButton radioButton = (RadioButton) mActivity.getLayoutInflater().inflate(R.layout.subject_radio_button, null);
            // The id equals the index, so checkedId in the listener is at once the label index,
            // the child index and the pager page.
            radioButton.setId(i);
            radioButton.setText(mTextArray[i]);
            mRadioGroup.addView(radioButton, i);
        }
        addView(mScrollView);
        // Width is the label's character count times the pixel size of 14sp; for example, a
        // 4-character label with sp2px returning 42 gives 168 px. The first label sets the
        // starting width.
        mIndicatorWidth = Tool.sp2px(mContext, 14) * mTextArray[0].length();
        mIndicatorParams = new RelativeLayout.LayoutParams(mIndicatorWidth, Tool.dip2px(mContext, 2));
        mIndicatorParams.setMargins(Tool.dip2px(mContext, 10), Tool.dip2px(mContext, 38), 0, 0);
        mIndicator.setLayoutParams(mIndicatorParams);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mRadioGroup.check(checkedId);
                mIndicatorWidth = Tool.sp2px(mContext, 14) * mTextArray[checkedId].length();
                mIndicatorParams = new RelativeLayout.LayoutParams(mIndicatorWidth, Tool.dip2px(mContext, 2));
                mIndicatorParams.setMargins(Tool.dip2px(mContext, 10), Tool.dip2px(mContext, 38), 0, 0);
                mIndicator.setLayoutParams(mIndicatorParams);
                //指针移动
                int toLeft = ((RadioButton) mRadioGroup.getChildAt(checkedId)).getLeft();
                // Slides from the previous offset to the new button's left edge; setFillAfter
                // keeps the indicator at the end position after the 300 ms animation stops.
                TranslateAnimation animation = new TranslateAnimation(mCurrentIndicatorLeft,
                        toLeft, 0, 0);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(300);
                animation.setFillAfter(true);
                mIndicator.startAnimation(animation);
                mCurrentIndicatorLeft = ((RadioButton) mRadioGroup.getChildAt(checkedId)).getLeft();
                //滑动ViewPager
                mViewPager.setCurrentItem(checkedId, false);
                //当前第三屏后滑动ScrollView
                int x = 0;
                // Scrolls so the checked tab sits where the third tab is. For example, left edges
                // of 400 and 250 give x = 150, tab 0 gives 0, and a negative x for tab 1 is
                // clamped to the start by smoothScrollTo.
                RadioButton child2 = (RadioButton) mRadioGroup.getChildAt(2);
                if (checkedId > 0 && child2 != null) {
                    x = ((RadioButton) mRadioGroup.getChildAt(checkedId)).getLeft() - child2.getLeft();
                }
                smoothScrollTo(x, 0);
            }
        });

    }

    /**
     * Clicking the button checks it, which runs the listener above as if the user had tapped the
     * tab.
     */
    public void performClick(int position) {
        mRadioGroup.getChildAt(position).performClick();
    }

    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

}
