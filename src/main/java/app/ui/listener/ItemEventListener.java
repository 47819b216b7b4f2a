/*
 * Callback reporting a view event with its item position and a tag.
 */
package app.ui.listener;

import android.view.View;

public interface ItemEventListener {

    void onItemEvent(View v, int position, String tag);

}
