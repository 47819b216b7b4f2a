/*
 * Builds a tab strip in code: a row of four equally weighted tabs, each a title plus a hidden dot,
 * with a thin indicator bar along the bottom. Tapping a tab only asks the attached ViewPager to
 * switch pages. The pager's listener then moves the indicator while scrolling and restyles the
 * titles when a page is selected, so the styles follow the pager rather than the tap. The selected
 * index lives in currentTab and is saved and restored with the view state. setViewPage must be
 * called for taps to have any visible effect.
 */
package com.zensavik.dia.site.search.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class HomeSiteTabWidget extends FrameLayout {

    private Context context;


    /**
     * Index into tabTitles; starts at 0, so the first tab is built bold and highlighted.
     */
    private int currentTab; //当前选中的tab

    //颜色选择器
    private int selectedColor = 0xFFED5824;
    private int unselectedColor = 0xFF999999;
    private ViewPager viewPager;
    /**
     * Width of one tab in pixels, taken from the screen width rather than the widget's own width.
     * The indicator math therefore lines up only when the strip spans the full screen.
     */
    private int tabWidth;
    private int tabHeight;
    private int indicatorWidth;
    /**
     * The number of titles sets the tab count, the width split and the number of tab views built.
     */
    private String[] tabTitles = new String[]{"中心动态", "我关注的", "历史浏览", "附近中心"};
    private LinearLayout tabContainer;
    private View indicatorView;
    /**
     * Passed to TextView.setTextSize, so it is read as scaled pixels.
     */
    private int textSize = 15;

    public HomeSiteTabWidget(Context context) {
        this(context,null);
    }

    public HomeSiteTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeSiteTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // For example, a 1080 px wide screen gives 1080 / 4 = 270 px per tab.
        tabWidth = getResources().getDisplayMetrics().widthPixels / tabTitles.length;
        tabHeight = dp2px(37);
        indicatorWidth = dp2px(20);
        initViews();
    }

    /**
     * Dot of 7 dp, filled with the selected color; it starts GONE, so it takes no room beside the
     * title.
     */
    private View getTabDot(){
        View dotView = new View(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selectedColor);
        dotView.setBackground(drawable);
        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp2px(7), dp2px(7));
        dotView.setLayoutParams(dotLp);
        dotView.setVisibility(GONE);
        return dotView;
    }

    /**
     * 添加底部指示器
     */
    private void addIndicator(){
        indicatorView = new View(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(selectedColor);
        indicatorView.setBackground(drawable);
        drawable.setCornerRadius(dp2px(1));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(indicatorWidth,dp2px(2), Gravity.BOTTOM);
        // Centres the bar under the current tab: at 270 px per tab, a 60 px bar and tab 1, this
        // gives 270 + (270 - 60) / 2 = 375.
        layoutParams.leftMargin = tabWidth * currentTab + (tabWidth - indicatorWidth) / 2;
        // Index 0 puts the bar first among the children, so the FrameLayout draws it beneath the
        // tab row.
        addView(indicatorView,0,layoutParams);

    }

    /**
     * 添加tabs
     */
    private void addTabs(){
        for (int i = 0; i < tabTitles.length; i++) {
            ViewGroup tabLayout = createTabLayout(i);
            // Only the tab whose index equals currentTab gets the bold, selected style.
            tabLayout.addView(createTabTitle(tabTitles[i],i == currentTab));
            // Each tab's children are the title and then the dot; updateTabStyles relies on the
            // title being child 0.
            tabLayout.addView(getTabDot());
            tabContainer.addView(tabLayout);
        }
    }

    private int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 37 dp at density 2.75 gives 101.75 + 0.5, which becomes
        // 102.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     *  获取 布局
     */
    private LinearLayout createTabLayout(int index){
        LinearLayout tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // Zero width with weight 1 makes the four tabs share the row's width equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);

        tabContainer.setLayoutParams(layoutParams);
        // The tab index is stored as the view tag so that the shared click code can tell which tab
        // was hit.
        tabContainer.setTag(index);
        tabContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing tag falls back to tab 0.
                Integer tag = (Integer)v.getTag();
                if(null == tag){
                    currentTab = 0;
                }else{
                    currentTab = tag;
                }
                if(null != viewPager){
                    // Animates the pager to the page; the restyle and the indicator move come back
                    // through the page-change listener, not from here.
                    viewPager.setCurrentItem(currentTab,true);
                }
            }
        });
        return tabContainer;
    }

    /**
     * 创建 标题
     */
    private TextView createTabTitle(String title,boolean checked){
        TextView textView = new TextView(context);
        textView.setTextColor(checked ? selectedColor : unselectedColor);
        textView.setTextSize(textSize);
        textView.setTypeface(Typeface.defaultFromStyle(checked ? Typeface.BOLD : Typeface.NORMAL));
        textView.setText(title);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * 初始化 View
     */
    private void initViews(){
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,tabHeight);
        tabContainer.setLayoutParams(layoutParams);
        addView(tabContainer);
        // The row is added before the indicator, and the indicator is then inserted at index 0
        // beneath it; the tabs are filled only after both are in place.
        addIndicator();
        addTabs();
    }

    /**
     * 更新样式
     */
    private void updateTabStyles(){
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // The local name shadows the field; each child here is one tab's layout.
            LinearLayout tabContainer = (LinearLayout)this.tabContainer.getChildAt(i);
            TextView textView = (TextView)tabContainer.getChildAt(0);
            textView.setTextColor(i == currentTab ? selectedColor : unselectedColor);
            // Uses the same colors and weights as createTabTitle, so a rebuilt tab and a restyled
            // tab look alike.
            textView.setTypeface(i == currentTab ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 设置当前选中项
     */
    private void setCurrentTab(int i) {
        // The index is stored first because updateTabStyles reads currentTab to pick the selected
        // title.
        this.currentTab = i;
        updateTabStyles();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle){
            Bundle bundle = (Bundle)state;
            currentTab = bundle.getInt("currentTab",0);
            // Unwraps the parent state saved by onSaveInstanceState. Passing the Bundle itself to
            // super would be rejected, because View expects its own saved-state type.
            state = bundle.getParcelable("instanceState");
            // Index 0 matches how the tabs were first built, so only other indexes need restyling.
            if(currentTab!=0){
                setCurrentTab(currentTab);
            }
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent's state is nested under its own key so that the tab index can travel in the
        // same Bundle.
        bundle.putParcelable("instanceState",super.onSaveInstanceState());
        bundle.putInt("currentTab",currentTab);
        return bundle;
    }

    /**
     * 设置viewPage
     */
    public void setViewPage(ViewPager pager){
        // The reference is kept for the tab click handler; passing null stops taps from changing
        // pages.
        viewPager = pager;
        if(null == viewPager){
            return;
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams ivLp = (FrameLayout.LayoutParams)indicatorView.getLayoutParams();
                // Slides the bar with the swipe: position 1 at offset 0.5, with 270 px tabs and a
                // 60 px bar, gives 135 + 270 + 105 = 510.
                ivLp.leftMargin = (int)(tabWidth * positionOffset) + position * tabWidth + (tabWidth - indicatorWidth) / 2;
                indicatorView.setLayoutParams(ivLp);
            }

            @Override
            public void onPageSelected(int position) {
                // Selection drives the title styles; the indicator position comes only from
                // onPageScrolled.
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
