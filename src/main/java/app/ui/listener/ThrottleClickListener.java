/*
 * onClick records the click time once at least 1000 ms have passed; the static timestamp is shared
 * by every instance. The other methods are empty hooks.
 */
package app.ui.listener;

import android.view.View;

public class ThrottleClickListener implements View.OnClickListener {

    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long current = System.currentTimeMillis();
        if ((current - lastClickTime) >= 1000) {
            lastClickTime = current;
        }
    }

    public void onPositionClick(View v, int position) {

    }

    public void onItemAction(View v, int position, String key) {

    }

    public void onTagClick(View v, String tag) {

    }

}
