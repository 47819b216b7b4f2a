/*
 * Shows a looping carousel of banner items in a ViewPager sized from a 750-wide design, with a
 * YYSBannerIndicator below it. setData pads the list with a copy of the last item at the front and
 * a copy of the first at the end. When scrolling settles on either copy, the pager jumps without
 * animation to the real page, so paging appears endless. Auto play posts a runnable on this view's
 * message queue that moves one page per interval, and touches pause and restart it. Indicator dots
 * and click positions are both mapped back to indexes in the unpadded list.
 */
package com.zensavik.dia.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import ui.banner.BannerItem;
import ui.banner.BannerPagerAdapter;
import ui.banner.OnBannerClickListener;

import java.lang.reflect.Field;
import java.util.List;

public class YYSTrainHomeBanner<T extends BannerItem> extends LinearLayout implements ViewPager.OnPageChangeListener {

    private Context context;
    private ViewPager viewPager;
    private YYSBannerIndicator indicator;

    private BannerPagerAdapter adapter;
    private ViewPagerSlowScroller scroller;

    private List<T> items;
    private OnBannerClickListener onBannerClickListener;

    private int autoPlayInterval = 3000;
    /**
     * stopAutoPlay clears this, and the runnable reposts itself only while it is set.
     */
    private boolean autoPlayRunning = true;
    /**
     * Read only in dispatchTouchEvent and startAutoPlay; when it is false, touches leave the timer
     * alone.
     */
    private boolean autoPlayEnabled = true;

    /**
     * Index in the padded list of the last page reported by onPageSelected, which
     * onPageScrollStateChanged reads to detect the padded copies.
     */
    private int currentPosition = 0;

    public YYSTrainHomeBanner(Context context) {
        this(context, null);
    }

    public YYSTrainHomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // Together with the pager's own setClipChildren(false), this lets pages be drawn beyond
        // the pager's bounds, into the space its narrower width leaves at each side.
        setClipChildren(false);

        // The pager is added first, so in this vertical layout the indicator sits below it.
        initViewPager();
        initIndicator();
    }

    private void initIndicator(){
        indicator = new YYSBannerIndicator(context);
        indicator.setOrientation(HORIZONTAL);
        addView(indicator);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Params are read after addView because that is where LinearLayout assigns them; the top
        // margin scales 26 design pixels, so 26 * 1080 / 750 gives 37 on a 1080-pixel-wide screen.
        LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        //相对于750设计图的间隔
        layoutParams.topMargin = 26 * dm.widthPixels / 750;
        indicator.setLayoutParams(layoutParams);

    }

    private void initViewPager(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        viewPager = new ViewPager(context);
        viewPager.setClipChildren(false);
        //过渡
        viewPager.setOffscreenPageLimit(2);
        //间隔
        //相对于750的间距
        viewPager.setPageMargin(20 * dm.widthPixels / 750);
        addView(viewPager);
        //设置ViewPager的宽高
        //相对于750的间距
        LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();
        // Sizes scale with screen width only and keep the design's 690:280 ratio; on a
        // 1080-pixel-wide screen the pager is 993 by 403 pixels and the page margin set above is
        // 28.
        layoutParams.width = 690 * dm.widthPixels / 750;
        layoutParams.height = 280 * dm.widthPixels / 750;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        viewPager.setLayoutParams(layoutParams);

        replaceScroller();
    }

    /**
     * 设置变速滑动
     */
    private void replaceScroller(){
        try {
            // Reflection on ViewPager's private mScroller field swaps in the slow scroller; if
            // that fails, the exception is printed and the pager keeps its default scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            this.scroller = new ViewPagerSlowScroller(context);
            field.set(viewPager,this.scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!autoPlayEnabled) {
            return super.dispatchTouchEvent(ev);
        }

        // Any press or move cancels the pending advance, and lifting or cancelling restarts a full
        // interval, so the pager never moves by itself while a finger is down.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                stopAutoPlay();
                break;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_OUTSIDE: {
                stopAutoPlay();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                startAutoPlay();
                break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 停止
     */
    public void stopAutoPlay(){
        autoPlayRunning = false;
        // View.removeCallbacks drops the runnable that postDelayed queued on this view.
        removeCallbacks(autoPlayRunnable);
    }

    /**
     * 开始
     */
    public void startAutoPlay(){
        if (adapter == null) {
            return;
        }
        // The check sees the padded list, so a single item, which setData leaves unpadded, never
        // auto plays, while two items padded to four do.
        if (items == null || items.size() < 2) {
            return;
        }
        if (!autoPlayEnabled) {
            return;
        }
        autoPlayRunning = true;

        // Removing before posting keeps only one advance queued, even though every ACTION_UP calls
        // this.
        removeCallbacks(autoPlayRunnable);
        postDelayed(autoPlayRunnable,autoPlayInterval);
    }

    private Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // Moving past the last real page lands on the padded copy of the first, and
            // onPageScrollStateChanged then jumps back; with a, b, c padded to c a b c a, page 3
            // slides to page 4 and then snaps to page 1.
            int currentSelectPosition = viewPager.getCurrentItem() + 1;
            Log.d("YYSTrainHomeBanner", "run: " + currentSelectPosition);
            viewPager.setCurrentItem(currentSelectPosition);
            if (autoPlayRunning) {
                postDelayed(autoPlayRunnable,autoPlayInterval);
            }
        }
    };

    /**
     * Registered only when setData padded the list, so items holds at least four entries here;
     * once scrolling stops on a padded copy, the pager jumps without animation to the page it
     * duplicates, so with five entries page 4 goes to 1 and page 0 goes to 3.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        //如果是拖动结束状态
        if(state == ViewPager.SCROLL_STATE_IDLE){
            //指向最后一个
            if(this.currentPosition == items.size() - 1){
                viewPager.setCurrentItem(1,false);
            }else if(this.currentPosition == 0){
                viewPager.setCurrentItem(items.size() - 2,false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;

        // The copy of the first item lights dot 0 through selectDot(1), and the copy of the last
        // item lights the last dot through selectDot(size - 2); with five entries, page 0 calls
        // selectDot(3), which lights dot 2.
        if(position == items.size() - 1){
            this.indicator.selectDot(1);
        }else if(this.currentPosition == 0){
            this.indicator.selectDot(items.size() - 2);
        }else {
            this.indicator.selectDot(this.currentPosition);
        }
    }

    public void setData(List<T> items){
        // A null or empty list is ignored, and the previous pages stay.
        if(items == null || items.size() == 0){
            return;
        }
        this.items = items;

        // Dropping old listeners keeps repeated setData calls from registering this banner more
        // than once.
        this.viewPager.clearOnPageChangeListeners();
        // The padding goes into the caller's own list, which grows by two; a single item stays
        // unpadded, gets no page listener and so never loops.
        if(this.items.size() > 1){
            BannerItem tempPreItem = this.items.get(0);
            BannerItem tempTailItem = this.items.get(this.items.size() - 1);
            //首尾各补一项，用于循环滚动
            ((List<BannerItem>)this.items).add(0,tempTailItem);
            ((List<BannerItem>)this.items).add(this.items.size(),tempPreItem);

            this.viewPager.addOnPageChangeListener(this);
        }

        // Dots count only real items, so a padded list of five gives three dots and a single
        // unpadded item gives one.
        this.indicator.setDotCount(this.items.size() > 2 ? this.items.size() - 2 : this.items.size());

        adapter = new BannerPagerAdapter(context,this.items);
        viewPager.setAdapter(adapter);
        if(this.items.size() > 1){
            // Opening on page 1 shows the first real item instead of the padded copy of the last.
            viewPager.setCurrentItem(1);
        }
        adapter.setOnBannerClickListener(null);
        adapter.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(onBannerClickListener != null){
                    int realClickPosition = 0;
                    // Padded positions map back to caller indexes: with five entries, page 4
                    // reports 0, page 0 reports 2 and page 2 reports 1, and the check below drops
                    // negative results.
                    if(position == items.size() - 1){
                        realClickPosition = 0;
                    }else if(position == 0){
                        realClickPosition = items.size() - 3;
                    }else {
                        realClickPosition = position - 1;
                    }
                    if(realClickPosition > -1){
                        onBannerClickListener.onItemClick(view,realClickPosition);
                    }
                }
            }
        });

    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    /**
     * 变速滑动器
     */
    public static class ViewPagerSlowScroller extends Scroller {

        /**
         * Every startScroll call runs for this many milliseconds, because useCustomDuration stays
         * false and so even a requested duration is replaced.
         */
        private int duration = 1500;

        private boolean useCustomDuration = false;

        public ViewPagerSlowScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            if (!this.useCustomDuration) {
                duration = this.duration;
            }
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
