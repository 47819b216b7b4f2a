package player

import android.content.Context
import android.view.View
import com.zensavik.dia.common.utils.ScreenUtils

/**
 * The controls over a live stream: play/pause and full screen.
 */
interface ControlWidgetBinder {
    /**
     * Full screen on and off: turns the screen.
     */
    fun applyDefaults(context: Context) {
        ScreenUtils.rotateScreen(context, !ScreenUtils.isLandscape())
    }

    fun setOnStartOrPauseClickListener(listener: View.OnClickListener?)
}
