/*
 * Builds a horizontally scrollable strip of text tabs that stays in step with a ViewPager in both
 * directions. setTabs clears the strip, detaches its listener from any earlier pager, registers a
 * new page-change listener, lets addTabs create one TextView per TabItem, then moves the pager to
 * the chosen index. A tap on a tab calls selectTab and setCurrentItem, and a page change reported
 * by the pager calls selectTab, so both paths meet in selectedIndex and the same styling loop.
 * Each tab stores its child index as its view tag, and selectTab treats every child of the
 * container as a TextView.
 */
package com.zensavik.dia.article.home.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.common.base.TabItem;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yystitlelayout.ViewCreateUtils;

import java.util.List;

import resources.DrawableIds;

public class ArticleListHomeTabsWidget extends LinearLayout {
    private Context context;
    private HorizontalScrollView scrollView;
    private LinearLayout tabContainer;
    private ViewPager viewPager;
    /**
     * A single Drawable instance that is moved onto whichever tab is selected; unselected tabs get
     * a null background.
     */
    private Drawable selectedBackground;
    private int tabPaddingH, tabPaddingV;
    private int selectedColor = 0xFF222222;
    private int unselectedColor = 0xFF999999;
    /**
     * Index of the highlighted tab. setTabs sets it (never below 0) and selectTab updates it.
     * addTabs reads it to style the first build, and the click handler reads it to ignore taps on
     * the current tab.
     */
    private int selectedIndex = 0;
    /**
     * Kept so the next setTabs call can remove it from the old pager; otherwise every call would
     * leave another listener attached.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ArticleListHomeTabsWidget(Context context) {
        this(context, null);
    }

    public ArticleListHomeTabsWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The view tree is this layout, then a HorizontalScrollView, then tabContainer holding the
     * tabs, so a row wider than the screen scrolls instead of being squeezed. The tab padding is
     * fixed here from 10 dp horizontal and 5 dp vertical.
     */
    public ArticleListHomeTabsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        tabPaddingH = ScreenUtils.dp2px(context, 10.0F);
        tabPaddingV = ScreenUtils.dp2px(context, 5.0F);
        selectedBackground = ContextCompat.getDrawable(context, DrawableIds.shape_corners_15dp_solid_ffffff_stroke_ffcccccc);
        scrollView = new HorizontalScrollView(context);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView);
        tabContainer = new LinearLayout(context);
        tabContainer.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_corners_15dp_solid_fffafafa));
        tabContainer.setOrientation(HORIZONTAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.addView(tabContainer, params);
    }

    /**
     * Appends to tabContainer without clearing it, so the tag of each tab matches its child index
     * only because setTabs empties the container first. A null or empty list adds nothing.
     */
    private void addTabs(List<TabItem> tabs) {
        if (ListUtil.isNotEmpty(tabs)) {
            int size = tabs.size();
            for (int i = 0; i < size; i++) {
                TabItem item = tabs.get(i);
                TextView textView = ViewCreateUtils.createTextView(context, item.getTitle(), selectedIndex == i ? selectedColor : unselectedColor, 14, selectedIndex == i);
                textView.setPadding(tabPaddingH, tabPaddingV, tabPaddingH, tabPaddingV);
                textView.setTag(i);
                textView.setBackground(selectedIndex == i ? selectedBackground : null);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tabContainer.addView(textView, params);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object tagObj = v.getTag();
                        if (tagObj instanceof Integer) {
                            int tag = (int) tagObj;
                            // A tap on the already selected tab does nothing. Otherwise the strip
                            // restyles itself first, and the pager's own onPageSelected then calls
                            // selectTab again with the same index, which only reapplies the same
                            // styles.
                            if (selectedIndex != tag) {
                                selectTab(tag);
                                if (viewPager != null) {
                                    viewPager.setCurrentItem(tag);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * No bounds check: an index of 5 with three tabs stores 5 and leaves all three unselected.
     * Bold or normal type is reapplied here because createTextView only set it for the tab that
     * was selected when the strip was built.
     */
    public void selectTab(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView child = (TextView) tabContainer.getChildAt(i);
            child.setBackground(selectedIndex == i ? selectedBackground : null);
            child.setTextColor(selectedIndex == i ? selectedColor : unselectedColor);
            child.setTextColor(selectedIndex == i ? selectedColor : unselectedColor);
            child.setTypeface(Typeface.defaultFromStyle(selectedIndex == i ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    /**
     * The order matters. Views are cleared before addTabs so tags restart at 0, and a negative
     * position is clamped (-1 becomes 0). The listener is attached before setCurrentItem so a real
     * page change reaches the strip. If the pager is already on selectedIndex, no event fires, but
     * addTabs has already styled that tab.
     */
    public void setTabs(List<TabItem> tabs, int currentPosition, ViewPager viewPager) {
        tabContainer.removeAllViews();
        selectedIndex = Math.max(currentPosition, 0);
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (this.viewPager == null) {
            return;
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        addTabs(tabs);
        this.viewPager.setCurrentItem(selectedIndex);
    }
}
