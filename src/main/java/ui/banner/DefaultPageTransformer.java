/*
 * Shared stateless transform that only sets each page's horizontal scale to 0.999;
 * BasePageTransformer uses DEFAULT as its delegate.
 */
package ui.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer DEFAULT = new DefaultPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.999f);
    }
}
