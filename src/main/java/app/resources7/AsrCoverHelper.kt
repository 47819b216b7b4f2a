/*
 * Builds the JSON payload for a voice-input message, and places or removes a long-press recording
 * overlay on the host activity's decor view. Both overlay methods walk the context wrapper chain
 * to reach a FragmentActivity. They require its decor view to be a FrameLayout and find the
 * overlay by one fixed view ID, so showing again replaces the earlier overlay and hiding removes
 * it. Positions and sizes arrive in dp and are converted to pixels before layout.
 */
package app.resources7

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zensavik.dia.asr.framework.ASRLongPressView
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.YLogger
import ui.recycler.DisplayUtils

internal object AsrCoverHelper {

    /**
     * Nests url, time and content under a "data" key next to dataType "voiceInput"; any exception
     * during serialization yields an empty string instead of propagating.
     */
    fun buildVoiceInputJson(url: String?, time: Long?, content: String?): String {
        return try {
            GsonUtils.toJson(
                mapOf(
                    "dataType" to "voiceInput",
                    "data" to mapOf(
                        "url" to url,
                        "time" to time,
                        "content" to content
                    )
                )
            )
        } catch (e: Exception) {
            ""
        }
    }

    fun findFragmentActivity(ctx: Context): FragmentActivity? {
        var context = ctx
        try {
            // Follows baseContext links until a FragmentActivity appears; reaching a context that
            // is not a ContextWrapper ends the loop and returns null.
            while (context is ContextWrapper) {
                if (context is FragmentActivity) return context
                context = context.baseContext
            }
        } catch (e: Exception) {
            YLogger.e(e.toString())
        }
        return null
    }

    fun showCoverView(context: Context, left: Double?, top: Double?, width: Double?, height: Double?) {
        val activity = findFragmentActivity(context) ?: return
        val window = activity.window ?: return
        val decorView = window.decorView
        if (decorView !is FrameLayout) return

        val viewId = AsrViewIds.fl_record_audio_cover_view
        val existing = decorView.findViewById<View?>(viewId)
        // Removing an existing overlay first keeps repeated show calls from stacking overlays that
        // share this ID.
        existing?.let { decorView.removeView(it) }

        val longPressView = ASRLongPressView(context)
        longPressView.id = viewId

        // A null width or height becomes a 0 px dimension, so the overlay is added with no visible
        // area.
        val widthPx = width?.let { DisplayUtils.dpToPx(it.toFloat()) } ?: 0
        val heightPx = height?.let { DisplayUtils.dpToPx(it.toFloat()) } ?: 0
        val params = FrameLayout.LayoutParams(widthPx, heightPx)

        params.leftMargin = left?.let { DisplayUtils.dpToPx(it.toFloat()) } ?: 0

        val baseMarginTop = top?.let { DisplayUtils.dpToPx(it.toFloat()) } ?: 0
        val notFull = !SystemUtils.isFullScreen(activity)
        // Outside full screen, shift down by the status bar height plus 44dp
        val compensation = if (notFull) {
            ScreenUtils.getStatusBarHeightWithDefaultValue() + DisplayUtils.dpToPx(44f)
        } else {
            0
        }
        // For example, with top = 10 dp and no full screen, the margin is dpToPx(10f) plus the
        // status bar height plus dpToPx(44f); in full screen it is dpToPx(10f) alone.
        params.topMargin = baseMarginTop + compensation

        decorView.addView(longPressView, params)
    }

    /**
     * Returns with no change if no activity, window or FrameLayout decor view is found, or if no
     * overlay with the shared ID is present.
     */
    fun hideCoverView(context: Context) {
        val activity = findFragmentActivity(context) ?: return
        val window = activity.window ?: return
        val decorView = window.decorView
        if (decorView !is FrameLayout) return

        val viewId = AsrViewIds.fl_record_audio_cover_view
        val existing = decorView.findViewById<View?>(viewId)
        existing?.let { decorView.removeView(it) }
    }
}
