/*
 * Builds a row of equal-width text tabs with a small indicator bar under them and keeps both in
 * step with a ViewPager. setupWithViewPager gives the pager its adapter, builds one clickable tab
 * per item and registers a page-change listener. A tab click moves the pager. The pager's
 * callbacks then slide the indicator (onPageScrolled), restyle the tab texts and notify the
 * PageSelectListener (onPageSelected). The field currentTab is read by the tab builders, the
 * indicator and the restyling code, and it is carried through the saved-state Bundle. Positions
 * come from the screen width, not the view's own measured width.
 */
package com.zensavik.dia.task.widget;

import android.content.Context;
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

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.common.base.TabPagerAdapter;
import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.utils.ScreenUtils;

import java.util.List;

public class TaskDetailTabsWidget extends FrameLayout {
    private Context context;
    private ViewPager viewPager;

    private PageSelectListener pageSelectListener;

    /**
     * Kept so that a repeated setupWithViewPager call can remove the previous listener first.
     * Without that, the pager would call two listeners.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    //******************tab相关********************
    private int indicatorWidth;
    /**
     * The sizes in this group are pixels converted from dp in the constructor.
     */
    private int indicatorHeight;
    private int cornerRadius;
    private int tabHeight;

    /**
     * Read once in the constructor and used as the basis for tabWidth.
     */
    private int screenWidth;

    /**
     * An opaque ARGB colour, used both for the selected text and for the indicator bar.
     */
    private int selectedColor = 0xFFED5824;
    /**
     * The one-argument TextView.setTextSize reads this value as sp.
     */
    private int textSize = 15;

    private int unselectedColor = 0xFF999999;

    /**
     * Screen width divided by the tab count with integer division, for example 1080 / 3 = 360.
     */
    private int tabWidth;

    private LinearLayout tabContainer;
    private View indicatorView;
    private int currentTab;

    /**
     * Centres the bar under currentTab. With tabWidth 360, indicatorWidth 60 and currentTab 1,
     * leftMargin is 360 + 150 = 510.
     */
    private void addIndicator() {
        indicatorView = new View(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(selectedColor);
        indicatorView.setBackground(drawable);
        drawable.setCornerRadius(cornerRadius);
        LayoutParams params = new LayoutParams(indicatorWidth, indicatorHeight, Gravity.BOTTOM);
        params.leftMargin = currentTab * tabWidth + (tabWidth - indicatorWidth) / 2;
        // Index 0 puts the bar before the tab container, so the bar is drawn first, under it.
        // Gravity.BOTTOM pins it to the frame's bottom edge.
        addView(indicatorView, 0, params);
    }

    /**
     * Each tab is a LinearLayout whose child 0 is its TextView, and updateTabStyles depends on
     * that layout.
     */
    private void populateTabs(List<TabItem> contents) {
        // Clearing first stops a repeated setup from adding a second set of tabs.
        this.tabContainer.removeAllViews();
        for (int index = 0; index < contents.size(); index++) {
            LinearLayout tabLayout = createTabLayout(index);
            tabLayout.addView(createTabTextView(contents.get(index).getTitle(), index == currentTab));
            tabContainer.addView(tabLayout);
        }
    }

    private LinearLayout createTabLayout(int index) {
        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // A width of 0 with weight 1 gives every tab an equal share of the container's width.
        tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        // The tag carries the tab's index so that the shared click code knows which tab was hit. A
        // missing tag falls back to 0.
        tabLayout.setTag(index);
        tabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer posTag = (Integer) v.getTag();
                if (posTag == null) {
                    currentTab = 0;
                } else {
                    currentTab = posTag;
                }
                // A click only moves the pager. The pager's onPageSelected then restyles the tabs
                // and its scroll callbacks move the bar. With no pager, currentTab changes but
                // nothing is redrawn.
                if (viewPager != null) {
                    viewPager.setCurrentItem(currentTab, true);
                }
            }
        });
        return tabLayout;
    }

    private TextView createTabTextView(String title, boolean isSelected) {

        TextView textView = new TextView(context);
        textView.setTextColor(isSelected ? selectedColor : unselectedColor);
        textView.setTextSize(textSize);
        textView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        textView.setText(title);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Called from the constructor, so the container is already a child when addIndicator inserts
     * the bar in front of it.
     */
    private void initTabContainer() {
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        tabContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
        addView(tabContainer);
    }

    /**
     * Each child is cast to LinearLayout and its first child to TextView, which matches only the
     * views that populateTabs builds.
     */
    private void updateTabStyles() {
        int count = tabContainer.getChildCount();

        for (int index = 0; index < count; index++) {
            LinearLayout view = (LinearLayout) tabContainer.getChildAt(index);
            TextView tabView = (TextView) view.getChildAt(0);
            tabView.setTextColor(index == currentTab ? selectedColor : unselectedColor);
            tabView.setTypeface(index == currentTab ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Only restyles the texts. The indicator's position is changed only in onPageScrolled.
     */
    private void setCurrentTab(int currentIndex) {
        this.currentTab = currentIndex;
        updateTabStyles();
    }

    public void setupWithViewPager(ViewPager viewPager, FragmentManager fragmentManager, List<TabItem> contents) {
        this.viewPager = viewPager;
        // The pager reference is stored even on this early return, but no adapter or listener is
        // attached.
        if (viewPager == null || contents.size() == 0) {
            return;
        }
        tabWidth = screenWidth / contents.size();

        // With a single item, the whole strip is hidden while the pager still gets its adapter. No
        // indicator is created in that case.
        if (contents.size() > 1) {
            setVisibility(VISIBLE);
            populateTabs(contents);
            // The bar is built only once; later setups reuse it and scrolling repositions it.
            if (indicatorView == null) {
                addIndicator();
            }
        } else {
            setVisibility(GONE);
        }

        this.viewPager.setAdapter(new TabPagerAdapter(fragmentManager, contents));
        if (pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Null when no setup has had more than one tab.
                if (indicatorView != null) {
                    LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
                    // positionOffset is the offset toward the next page, from 0 to 1. Example:
                    // tabWidth 360, indicatorWidth 60, position 0 and offset 0.5 give
                    // 180 + 0 + 150 = 330.
                    int offset = (int) (tabWidth * positionOffset);
                    params.leftMargin = offset + position * tabWidth + (tabWidth - indicatorWidth) / 2;
                    indicatorView.setLayoutParams(params);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Tabs are restyled before the outside listener is told, so the listener sees the
                // updated tab state.
                setCurrentTab(position);
                if (null != pageSelectListener) {
                    pageSelectListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        this.viewPager.addOnPageChangeListener(pageChangeListener);

    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is unwrapped. Any other state goes to super
        // unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentTab = bundle.getInt("currentTab", 0);
            // Super has to get back the Parcelable it produced, not the wrapping Bundle.
            state = bundle.getParcelable("instanceState");
            if (currentTab != 0) {
                setCurrentTab(currentTab);
            }
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Wraps the superclass state together with currentTab, under the same keys that
     * onRestoreInstanceState reads.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("currentTab", currentTab);
        return bundle;
    }

    public void setOnPageSelectListener(PageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    public interface PageSelectListener {
        void onPageSelected(int index);
    }

    public TaskDetailTabsWidget(Context context) {
        this(context, null);
    }

    public TaskDetailTabsWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskDetailTabsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.tabHeight = ScreenUtils.dp2px(44.5f);
        this.indicatorWidth = ScreenUtils.dp2px(20f);
        this.indicatorHeight = ScreenUtils.dp2px(2f);
        this.cornerRadius = ScreenUtils.dp2px(1f);
        // Runs last because the container's height uses tabHeight, which is set just above.
        initTabContainer();
    }
}
