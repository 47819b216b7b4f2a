/*
 * Page transformer that first runs a delegate, by default DefaultPageTransformer.DEFAULT, then the
 * subclass's transformItem with the same page and position. Setting delegate to null skips the
 * first step.
 */
package ui.banner;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    protected ViewPager.PageTransformer delegate = DefaultPageTransformer.DEFAULT;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View page, float position) {
        if (delegate != null) {
            delegate.transformPage(page, position);
        }
        transformItem(page, position);
    }

    protected abstract void transformItem(View view, float position);
}
