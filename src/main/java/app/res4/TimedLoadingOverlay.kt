/*
 * Shows a full-screen loading overlay over an activity's content view and keeps it visible for at
 * least 500 ms. show stamps the start time, cancels any pending delayed hide and builds the
 * overlay on first use. hide uses the elapsed time to hide at once or to schedule the hide for the
 * rest of the 500 ms.
 */
package app.res4

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zensavik.dia.ui.widget.XyLoadingWidget
import ui.recycler.dp

/**
 * Description : 带时间处理
 *
 */
class TimedLoadingOverlay {
    private var overlay: FrameLayout? = null
    private var showStartTime: Long = 0L
    private var pendingHide: Runnable? = null

    // 显示全屏loading，整个activity
    fun show(activity: Activity) {
        // Showing again restarts the 500 ms minimum from now.
        showStartTime = System.currentTimeMillis()
        // Cancels a hide scheduled by an earlier hide() so it cannot hide the overlay that is
        // being shown again.
        pendingHide?.let { overlay?.removeCallbacks(it) }
        pendingHide = null
        if (overlay == null) {
            val rootView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            overlay = FrameLayout(activity).apply {
                setOnClickListener {
                    swallowClick(it)
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            overlay.also {
                rootView.addView(it)
            }
            val xyLoadingWidget = XyLoadingWidget(activity)
            overlay?.addView(
                xyLoadingWidget, FrameLayout.LayoutParams(
                    75f.dp,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            )
        }
        overlay?.visibility = View.VISIBLE

    }

    // 拦截点击，防止loading时点到下层页面
    private fun swallowClick(it: View) {
    }

    //隐藏loading，显示不足500ms时延迟到满500ms再隐藏
    fun hide() {
        // Returns if no overlay has been built yet; the non-null local is what the delayed task
        // captures.
        val overlaySuccess = overlay ?: return
        val showTiming = System.currentTimeMillis() - showStartTime
        // For example, hide at 200 ms posts the hide with a 300 ms delay, so the overlay is up for
        // 500 ms in total; at 600 ms it hides at once.
        if (showTiming < 500) {
            Log.d(
                "tck6666",
                "$this hideLoading "
                        + "\u65f6\u95f4\u5dee:$showTiming"
                        + " <500 \uff0c\u5f00\u59cb\u5ef6\u8fdf${500 - showTiming}" + " \u6d88\u5931loading"
            )
            val hideTask = Runnable { hideOverlayView(overlaySuccess) }
            // Kept so a later show can cancel it.
            pendingHide = hideTask
            overlaySuccess.postDelayed(hideTask, 500 - showTiming)
        } else {
            overlaySuccess.visibility = View.GONE
        }
    }

    private fun hideOverlayView(overlay: FrameLayout) {
        overlay.visibility = View.GONE
    }
}
