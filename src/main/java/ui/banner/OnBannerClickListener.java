/*
 * Callback that BannerPagerAdapter invokes with the tapped page view and its position.
 */
package ui.banner;

import android.view.View;

public interface OnBannerClickListener {

    void onItemClick(View clickedView, int position);
}
