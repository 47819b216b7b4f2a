/*
 * Pager adapter that creates one rounded ImageView per banner, sized from the screen width, and
 * removes it again in destroyItem. Every element must be a BannerItem subclass, because
 * instantiateItem casts to that type and throws ClassCastException otherwise. Taps are passed to
 * the listener, if one is set, with the page position.
 */
package ui.banner;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.resource5.DrawableRes;

import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import java.util.List;

public class BannerPagerAdapter<T> extends PagerAdapter {

    private List<T> items;
    private Context context;
    private int itemWidth;
    private int itemHeight;

    private OnBannerClickListener listener;

    public BannerPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Proportions out of a 750-wide design; multiplying first keeps integer precision. For a
        // 1080 px screen this gives 1080*690/750 = 993 wide and 1080*280/750 = 403 high.
        this.itemWidth = screenWidth * 690 / 750;
        this.itemHeight = screenWidth * 280 / 750;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final BannerItem item = (BannerItem) items.get(position);
        ImageView imageView = new ImageView(context);
        // The view is added first because a new ImageView has no layout params until the container
        // assigns them.
        container.addView(imageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        imageView.setLayoutParams(layoutParams);
        // Asks for an image sized to the item, drawn with a radius of 6 and the big placeholder.
        ImageLoaderUtil.loadRoundImage(context, imageView,
                ImageLoaderUtil.getImageUrl(item.getImageUrl(), itemWidth, itemHeight),
                6, DrawableRes.icon_placeholder_big);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the listener when the tap happens, so a listener set after the pages
                    // are created still receives clicks.
                    listener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself serves as the key object returned by instantiateItem.
        return view == object;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
