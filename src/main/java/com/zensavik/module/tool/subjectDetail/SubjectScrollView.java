/*
 * Builds a horizontal tab strip of six radio buttons with a colored bar that slides under the
 * checked tab, and keeps a ViewPager and the strip's scroll position in step with the choice. The
 * context must be an Activity, whose inflater supplies the layouts. setViewPager must run before
 * any tab is checked and init before performClick, and init may run only once since a
 * HorizontalScrollView takes a single child. Each button's id equals its index, so a checked id
 * serves at once as child index and pager page.
 */
package com.zensavik.module.tool.subjectDetail;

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

public class SubjectScrollView  extends HorizontalScrollView {
    private Activity mActivity;
    private Context mContext;
    private RelativeLayout mScrollView;
    private View mIndicator;
    private RadioGroup mRadioGroup;
    private ViewPager mViewPager;

    /**
     * The number of labels fixes the number of tabs, and so the pager pages the tabs can select.
     */
    private String [] mTextArray = {"基本信息","参与条件","测量指标","参与单位","样本采集","其他信息"};
    private RelativeLayout.LayoutParams mIndicatorParams;
    /**
     * X offset the next bar animation starts from; it is moved to the left edge of each newly
     * checked button.
     */
    private int mCurrentIndicatorLeft = 10;


    public SubjectScrollView(Context context) {
        super(context);
        mContext = context;
        // Throws ClassCastException if the view is created with a non-Activity context.
        mActivity = (Activity) context;
    }

    public SubjectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mActivity = (Activity) context;
    }

    public SubjectScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mActivity = (Activity) context;
    }

    public void init() {
        
        // 加载引入view文件
        mScrollView = (RelativeLayout)mActivity.getLayoutInflater().inflate(R.layout.subject_scroll_view, null);

        mIndicator = mScrollView.findViewById(R.id.indicator);
        mIndicator.setBackgroundColor(Color.parseColor("#39c6c1"));
        mRadioGroup = (RadioGroup)mScrollView.findViewById(R.id.subject_radio_group);
        // Clears any buttons the layout already holds, so child indices match the ids set below.
        mRadioGroup.removeAllViews();
        for (int i = 0; i< mTextArray.length; i++) {
            RadioButton rbtn = (RadioButton)mActivity.getLayoutInflater().inflate(R.layout.subject_radio_button, null);
            // Id equals index, letting the listener pass checkedId straight to getChildAt and
            // setCurrentItem.
            rbtn.setId(i);
            rbtn.setText(mTextArray[i]);
            mRadioGroup.addView(rbtn, i);
        }
        // A second call would add a second child, which HorizontalScrollView rejects with
        // IllegalStateException.
        this.addView(mScrollView);

        // Bar width is four times the pixel value Tool.sp2px gives for 14, fitting the
        // four-character labels.
        int width = Tool.sp2px(mContext, 14)*4;
        RelativeLayout.LayoutParams indicatorParams =new RelativeLayout.LayoutParams(width, Tool.dip2px(mContext, 2));
        indicatorParams.setMargins(Tool.dip2px(mContext, 10), Tool.dip2px(mContext, 38),0,0);
        mIndicatorParams = indicatorParams;
        mIndicator.setLayoutParams(mIndicatorParams);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 选中之后
                mRadioGroup.check(checkedId);
                RadioButton choose = (RadioButton)mRadioGroup.getChildAt(checkedId);
                int subIndex = 2; //滚动位置相对第3个计算
                RadioButton subChose = (RadioButton)mRadioGroup.getChildAt(subIndex);
                // 滚动条动画
                int toLeft = choose.getLeft();
                // Offsets are relative to the bar's laid-out spot, which stays at its margin;
                // setFillAfter keeps it drawn at the end point because its layout params never
                // move.
                TranslateAnimation animation = new TranslateAnimation(mCurrentIndicatorLeft, toLeft, 0f, 0f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(300);
                animation.setFillAfter(true);
                mIndicator.startAnimation(animation);
                mCurrentIndicatorLeft = mRadioGroup.getChildAt(checkedId).getLeft();

                // ViewPage滚动
                mViewPager.setCurrentItem(checkedId,false); // 修改该值切换动画(设置默认为false)

                //设置ScrollView滚动
                int scrollValue = 0;
                // Scrolls so the checked button lands where the third sits: with lefts 0, 100,
                // 200, 300, 400, checking index 4 gives 400 - 200 = 200; index 1 gives -100, which
                // smoothScrollTo clamps to 0.
                if(checkedId >0  && subChose != null){
                    scrollValue = choose.getLeft() - subChose.getLeft();
                }
                SubjectScrollView.this.smoothScrollTo(scrollValue,0);
            }
        });

    }

    //模拟选中
    public void performClick(int position) {
        // Position must lie in 0 to 5, or getChildAt returns null and the next line throws;
        // clicking an already checked button does not fire the listener again.
        RadioButton rb = (RadioButton)mRadioGroup.getChildAt(position);
        rb.performClick();
    }

    public void setViewPager(ViewPager  vp) {
        mViewPager = vp;
    }


}
