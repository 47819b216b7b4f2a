/*
 * Shows a row of URL-loaded images in a ViewPager that moves on by itself every few seconds, with
 * a dot row marking the selected page. setData copies the URLs, rebuilds the dots, and installs a
 * fresh adapter and page listener. startAutoPlay does nothing until setData has created an
 * adapter; after that it posts a self-repeating runnable on a Handler. Touch dispatch and the
 * pager's scroll state both toggle autoPlayAllowed, which the runnable reads on each tick. A
 * scroller swapped in by reflection gives every page change the same fixed animation length.
 */
package com.zensavik.dia.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.banner.FadeScalePageTransformer;

import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import resources.DimenRes;
import app.resource5.DrawableRes;
import app.resource5.DrawableResIds;
import resources.IdRes;
import resources.LayoutRes;

public class TrainHomeBanner extends FrameLayout {

    private Context context;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private ImagePagerAdapter adapter;
    private ViewPagerScroller scroller;

    private List<String> imageUrls = new ArrayList<>();

    /**
     * Index 0 is the unselected dot and index 1 the selected one, and both initIndicators and
     * onPageSelected rely on this order.
     */
    private int[] dotResIds = new int[]{DrawableResIds.train_banner_unselect_dot, DrawableResIds.train_banner_select_dot};

    /**
     * stopAutoPlay and a drag clear this, and startAutoPlay and settling set it again; while it is
     * false the runnable skips the advance but keeps rescheduling itself.
     */
    private boolean autoPlayAllowed = true;
    /**
     * Read by dispatchTouchEvent and startAutoPlay; when it is false, touches leave the timer
     * alone and startAutoPlay returns at once.
     */
    private boolean autoPlayEnabled = true;
    private int currentPosition;

    /**
     * Delay in milliseconds between automatic page advances.
     */
    private int autoPlayInterval = 3000;

    /**
     * Bound to the looper of the thread that constructs the view, so the runnable runs on that
     * thread.
     */
    protected Handler handler = new Handler();
    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("==========", "run: " + viewPager.getCurrentItem());
            // Reading getCurrentItem on each tick picks up any page the user swiped to, so the
            // advance starts from the visible page.
            if(autoPlayAllowed){
                currentPosition = viewPager.getCurrentItem();
                // With four images getCount() is 4, so index 3 jumps straight to 0 without the
                // slide animation, while index 1 slides to 2.
                if(currentPosition == adapter.getCount() - 1){
                    currentPosition = 0;
                    viewPager.setCurrentItem(currentPosition,false);
                }else {
                    currentPosition = currentPosition + 1;
                    viewPager.setCurrentItem(currentPosition);
                }
                // The runnable reposts itself in both branches, so once started the loop only ends
                // when stopAutoPlay removes the pending callback.
                handler.postDelayed(this,autoPlayInterval);
            }else {
                handler.postDelayed(this,autoPlayInterval);
            }
        }
    };

    public TrainHomeBanner(Context context) {
        this(context, null);
    }

    public TrainHomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        View root = View.inflate(context, LayoutRes.train_home_banner_layout, null);

        viewPager = (ViewPager) root.findViewById(IdRes.view_page);
        // Keeps three pages on each side of the current one alive, so neighbouring pages are not
        // destroyed and recreated on every swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(DimenRes.dimen_10));
        // The true argument reverses the drawing order, so pages are drawn last to first while
        // FadeScalePageTransformer transforms them.
        viewPager.setPageTransformer(true,new FadeScalePageTransformer());
        indicatorLayout = (LinearLayout) root.findViewById(IdRes.ll_indicator);

        addView(root);

        replaceScroller();
    }

    /**
     * Builds one dot per URL with the first shown selected, matching the page a new adapter opens
     * on; setData runs this before installing the adapter, so onPageSelected finds as many dots as
     * pages.
     */
    private void initIndicators(){
        indicatorLayout.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = new ImageView(context);
            indicatorLayout.addView(imageView);
            if(i == 0){
                imageView.setImageResource(dotResIds[1]);
            }else {
                imageView.setImageResource(dotResIds[0]);
            }
        }
    }

    private void replaceScroller(){
        try {
            // Reflection on ViewPager's private mScroller field lets ViewPagerScroller set the
            // page animation length; if the field cannot be found or set, the exception is printed
            // and the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new ViewPagerScroller(context);
            field.set(viewPager,scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before the pager sees the event. Auto play pauses while a finger is down or moving and
     * restarts on ACTION_UP or ACTION_CANCEL. Every event is still passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!autoPlayEnabled) {
            return super.dispatchTouchEvent(ev);
        }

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
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                startAutoPlay();
                break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void stopAutoPlay() {
        autoPlayAllowed = false;
        // Removing the queued runnable stops the loop, since each tick only reposts from inside
        // run.
        handler.removeCallbacks(autoPlayRunnable);
    }

    public void startAutoPlay() {
        if (adapter == null) {
            return;
        }
        if (!autoPlayEnabled) {
            return;
        }

        // Clearing any pending tick first keeps a single runnable queued, so repeated calls such
        // as one per ACTION_UP do not stack timers that advance several times per interval.
        stopAutoPlay();

        autoPlayAllowed = true;
        handler.postDelayed(autoPlayRunnable, autoPlayInterval);
    }

    public void setData(final List<String> imageUrls){

        // Pausing first keeps the old runnable from moving the pager while its adapter is
        // replaced; auto play stays off until startAutoPlay is called again.
        stopAutoPlay();

        this.imageUrls.clear();
        // The URLs are copied into this banner's own list, so later changes to the caller's list
        // do not reach the adapter; empty input leaves no pages and no dots.
        if(!ListUtil.isEmpty(imageUrls)){
            this.imageUrls.addAll(imageUrls);
        }

        initIndicators();

        // Dropping earlier listeners keeps repeated setData calls from stacking page listeners
        // that would each redraw the dots.
        viewPager.clearOnPageChangeListeners();
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The adapter has one page per URL and initIndicators one dot per URL, so position
                // is below the dot count and the remainder equals it; page 2 of four lights dot 2.
                int setNumber = currentPosition % indicatorLayout.getChildCount();
                for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                    if(i == setNumber){
                        ((ImageView)indicatorLayout.getChildAt(i)).setImageResource(dotResIds[1]);
                    }else {
                        ((ImageView)indicatorLayout.getChildAt(i)).setImageResource(dotResIds[0]);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is SCROLL_STATE_DRAGGING and state 2 is SCROLL_STATE_SETTLING, so a drag
                // pauses the runnable's advances and settling resumes them; SCROLL_STATE_IDLE
                // changes nothing.
                switch (state){
                    case 1:
                        autoPlayAllowed = false;
                        break;
                    case 2:
                        autoPlayAllowed = true;
                        break;
                }
            }
        });
    }

    public void setPageClickListener(OnPageClickListener pageClickListener){

    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged and
            // recreate each one from imageUrls.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each page is a new ImageView that is added here and removed in destroyItem, and the
            // returned object is that view, which isViewFromObject matches by identity.
            ImageLoaderUtil.loadImage(context,imageView,imageUrls.get(position),DrawableRes.icon_placeholder_big);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public static class ViewPagerScroller extends Scroller {

        /**
         * Each startScroll call runs for this many milliseconds: the four-argument overload passes
         * it directly, and the five-argument one replaces the requested duration because
         * useCustomDuration is false.
         */
        private int duration = 800;
        private boolean useCustomDuration = false;

        public ViewPagerScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            if (!useCustomDuration) {
                duration = this.duration;
            }
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    public interface OnPageClickListener {
    }
}
