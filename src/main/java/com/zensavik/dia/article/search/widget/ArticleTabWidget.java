/*
 * Draws a fixed row of three text tabs with a small coloured bar under the selected one, and keeps
 * both in step with an optional ViewPager. Tapping a tab asks the pager to move. The pager's
 * page-change callbacks then slide the bar as pages scroll and restyle the titles on selection.
 * The selected index is kept in currentTab, saved and restored with the view state. Tab widths
 * come from the whole screen width split evenly, so the bar lines up only when the widget spans
 * the full screen.
 */
package com.zensavik.dia.article.search.widget;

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

public class ArticleTabWidget extends FrameLayout {
    private ViewPager viewPager;
    private int selectedColor = 0xffed5824;
    /**
     * Index of the selected tab; it drives the title styles and the bar's starting position, and
     * it is the value saved in onSaveInstanceState.
     */
    private int currentTab;
    private int textSize = 15;
    private int normalColor = 0xff999999;
    /**
     * The number of titles sets how many tabs addTabs creates and how the screen width is divided.
     */
    private String[] tabTitles = new String[]{"帖子","专题","话题"};
    private int tabWidth;
    private int tabHeight;
    private int indicatorWidth;
    private LinearLayout tabContainer;
    private Context context;
    private View indicator;

    public ArticleTabWidget(Context context) {
        this(context, null);
    }

    public ArticleTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Each tab gets an equal slice of the full screen width; for a 1080-pixel-wide screen with
        // three titles, tabWidth is 360.
        tabWidth = getResources().getDisplayMetrics().widthPixels / tabTitles.length;
        tabHeight = dpToPx(37);
        indicatorWidth = dpToPx(20);
        initView();
    }

    //生成小色点View
    private View getTabDot() {
        View view = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(selectedColor);
        view.setBackground(shape);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(7), dpToPx(7));
        view.setLayoutParams(layoutParams);
        view.setVisibility(GONE);
        return view;
    }

    //小滑块View
    private void initIndicator() {
        indicator = new View(context);
        //设置形状
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(selectedColor);
        indicator.setBackground(drawable);
        drawable.setCornerRadius(dpToPx(1));
        //设置布局
        LayoutParams layoutParams = new LayoutParams(indicatorWidth, dpToPx(2), Gravity.BOTTOM);
        // Centres the bar under the current tab. With tabWidth 360, indicatorWidth 60 and
        // currentTab 1, leftMargin is 360 + (360 - 60) / 2 = 510.
        layoutParams.leftMargin = currentTab * tabWidth + (tabWidth - indicatorWidth) / 2;
        //放在第0层，在其他控件下方
        addView(indicator, 0, layoutParams);
    }

    //添加Tab控件
    private void addTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            ViewGroup tab = createTab(i);
            // The title is added before the dot; updateTabStyles depends on this order because it
            // casts child 0 to TextView.
            tab.addView(createTabTitle(tabTitles[i], i == currentTab));
            tab.addView(getTabDot());
            tabContainer.addView(tab);
        }

    }
    //dp转px
    private int dpToPx(float dp) {
        // Uses the system display density and adds 0.5 before truncating, so the result is
        // rounded. At density 1.5, 7 dp becomes 10.5 + 0.5 = 11 pixels.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
    //Tab布局Layout
    private LinearLayout createTab(int tabIndex) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        // The tab index is stored as the view tag so one listener body can tell which tab was
        // tapped.
        container.setTag(tabIndex);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing tag falls back to tab 0. Only the pager is moved here; the title
                // styles change later in onPageSelected, so without a pager a tap only updates
                // currentTab.
                Integer tabIndex = (Integer) v.getTag();
                if (tabIndex == null) {
                    currentTab = 0;
                } else {
                    currentTab = tabIndex;
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(currentTab,true);
                }

            }
        });
        return container;
    }
    //Tab文字
    private TextView createTabTitle(String title, boolean selected) {
        TextView tv = new TextView(context);
        tv.setTextColor(selected ? selectedColor : normalColor);
        tv.setTextSize(textSize);
        tv.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        tv.setText(title);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }
    //整个布局组件
    private void initView() {
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        addView(tabContainer);
        // The tab row is added first, and the bar is then inserted at index 0, so it is drawn
        // underneath the row. addTabs runs last, after currentTab is known for the initial
        // styling.
        initIndicator();
        addTabs();
    }

    //更新Tab状态
    private void updateTabStyles() {
        // Recolours every title and sets bold only for the title at currentTab; each tab must keep
        // its TextView as its first child.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabContainer.getChildAt(i);
            TextView tv = (TextView) tab.getChildAt(0);
            tv.setTextColor(i == currentTab ? selectedColor : normalColor);
            tv.setTypeface(i == currentTab ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
    private void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle in the layout written by onSaveInstanceState is unpacked. The nested
        // parent state is handed on to super, which expects its own state rather than the Bundle.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentTab = bundle.getInt("currentTab", 0);
            state = bundle.getParcelable("instanceState");
            // Index 0 needs no restyling because the tabs are first built with 0 selected.
            if (currentTab != 0) {
                setCurrentTab(currentTab);
            }
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's own state is nested under "instanceState" so onRestoreInstanceState can
        // pass it back to super unchanged.
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", superState);
        bundle.putInt("currentTab", currentTab);
        return bundle;
    }
    //ViewPage联动
    public void setViewPage(ViewPager viewPager) {
        this.viewPager = viewPager;
        // A null pager is stored, which makes tab taps only update currentTab, and no listener is
        // registered.
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //跟随ViewPager滚动
                LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
                int offset = (int) (tabWidth * positionOffset);
                // Slides the bar in proportion to the scroll. At position 0 with offset 0.5,
                // tabWidth 360 and indicatorWidth 60, leftMargin is 0 + 180 + 150 = 330, halfway
                // between the first two tabs.
                layoutParams.leftMargin = position * tabWidth + offset + (tabWidth - indicatorWidth) / 2;
                indicator.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                //切换Tab样式
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
