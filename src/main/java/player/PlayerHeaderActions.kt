package player

import android.app.Activity
import android.content.Context
import com.zensavik.dia.common.utils.ScreenUtils

/**
 * The head bar of a player: title and description, the status bar it sits below, going back.
 */
interface PlayerHeaderActions {
    fun setTitleAndDesc(title: String, desc: String)

    fun setVideoInfo(title: String, description: String) = setTitleAndDesc(title, description)

    fun getStatusBarHeight(): Int = ScreenUtils.getStatusBarHeightWithDefaultValue()

    /**
     * In full screen, back turns the screen upright again; otherwise it leaves the page.
     */
    fun onBack(context: Context) {
        if (ScreenUtils.isLandscape()) {
            ScreenUtils.rotateScreen(context, false)
        } else {
            (context as? Activity)?.onBackPressed()
        }
    }
}
