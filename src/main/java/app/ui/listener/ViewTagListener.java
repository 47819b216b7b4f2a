/*
 * Callback passing a view together with a tag string.
 */
package app.ui.listener;

import android.view.View;

public interface ViewTagListener {

    void onViewTag(View v, String tag);

}
