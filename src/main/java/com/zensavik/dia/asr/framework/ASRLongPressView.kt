/*
 * Turns a press-and-hold into audio recording signals for the hosting FragmentActivity. Holding
 * for the system long-press timeout runs a delayed task that either starts recording or asks for
 * microphone permission. While the finger moves, a cancel flag is set or cleared and sent as a
 * "cancelRecordAudio" fragment result. Releasing after the timeout sends "stopRecordAudio" with
 * that flag. isCancelled and pressTime are shared across touch phases, so each gesture relies on
 * ACTION_DOWN to reset them.
 */
package com.zensavik.dia.asr.framework

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils
import kotlin.math.abs
import ui.recycler.DisplayUtils
import app.resources7.AsrCoverHelper
import app.resources7.AudioRecorder

class ASRLongPressView : View {

    /**
     * Set during moves and read on release, so listeners know whether the recording should be
     * discarded.
     */
    private var isCancelled = false
    /**
     * Posted on ACTION_DOWN and removed on release, so it only runs if the finger stays down for
     * the whole long-press timeout.
     */
    private val longPressRunnable = Runnable {
        startRecordAudio(this@ASRLongPressView)
    }
    /**
     * Pixel threshold compared with abs(event.y) + measuredHeight on each move.
     */
    private var cancelDistance = DisplayUtils.dpToPx(114f)
    private var pressTime: Long = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Nothing happens when no FragmentActivity is found. When permission is missing, it is
     * requested with code 1000 and this press does not start recording.
     */
    private fun startRecordAudio(view: ASRLongPressView) {
        val fragmentActivity = AsrCoverHelper.findFragmentActivity(view.getContext())
        if (fragmentActivity != null) {
            if (PermissionUtils.hasAudioPermission(fragmentActivity)) {
                // 如果有权限，启动录音
                AudioRecorder.startRecording(fragmentActivity)
            } else {
                // 如果没有权限，请求权限
                ActivityCompat.requestPermissions(
                    fragmentActivity,
                    PermissionUtils.getAudioPermission(),
                    1000
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event is not consumed.
        if (event == null) {
            return false
        }
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // 重置
                isCancelled = false
                pressTime = System.currentTimeMillis()
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            }

            // A release only ends a recording when at least the long-press timeout has passed
            // since ACTION_DOWN. With a 400 ms timeout, a 300 ms tap sends no stop result.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 抬起手指，判断是否达到保存条件
                if (System.currentTimeMillis() - pressTime >= ViewConfiguration.getLongPressTimeout()) {
                    val fragmentActivity = AsrCoverHelper.findFragmentActivity(context)
                    fragmentActivity?.supportFragmentManager?.setFragmentResult(
                        "stopRecordAudio",
                        bundleOf(
                            "stopRecordAudio" to this.isCancelled
                        )
                    )
                }
                // 释放手势，移除长按任务并重置时间
                handler.removeCallbacks(longPressRunnable)
                // Resetting pressTime to now means that a further UP or CANCEL without a fresh
                // DOWN measures close to zero and sends no second stop result.
                pressTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                // 滑动时检测是否在取消占位
                if (abs(event.y) + measuredHeight > cancelDistance) {
                    this.isCancelled = true
                    val fragmentActivity = AsrCoverHelper.findFragmentActivity(context)
                    fragmentActivity?.supportFragmentManager?.setFragmentResult(
                        "cancelRecordAudio",
                        bundleOf(
                            "cancelRecordAudio" to true
                        )
                    )
                } else {
                    // 不然将其复原为录音
                    this.isCancelled = false
                    val fragmentActivity = AsrCoverHelper.findFragmentActivity(context)
                    fragmentActivity?.supportFragmentManager?.setFragmentResult(
                        "cancelRecordAudio",
                        bundleOf(
                            "cancelRecordAudio" to false
                        )
                    )
                }
            }
        }
        // Returning true for every action keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true
    }
}
