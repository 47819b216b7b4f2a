/*
 * Moves a full-screen activity's content above the soft keyboard, listening only while the
 * activity is resumed and in full screen. On ON_RESUME, when the activity is full screen, it hooks
 * a global layout listener onto the first child of the android.R.id.content frame, and on ON_PAUSE
 * it removes it. On each layout pass it measures the window's visible frame and sets that child's
 * bottom margin to the height the keyboard hides, or back to zero. The found child, a reused Rect
 * and the last measured height are shared between these steps.
 */
package com.zensavik.dia.ui.widget.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.YLogger

class SoftKeyBoardListenerInFullScreenWebView(private val activity: Activity) :
    LifecycleEventObserver {

    private var contentChild: View? = null
    private val visibleFrame = Rect()
    /**
     * Last visible height acted on; starting at 0 means the first real measurement always gets a
     * margin applied.
     */
    private var previousUsableHeight = 0

    private fun adjustForKeyboard() {
        // Nothing to adjust until attachLayoutListener has stored a child.
        val contentChild = this.contentChild ?: return
        // 获取当前可见区域
        contentChild.getWindowVisibleDisplayFrame(visibleFrame)
        val usableHeightNow = visibleFrame.height()
        YLogger.d("usableHeightNow:${usableHeightNow} ")
        //如果发现高度没变，没有必要再刷新
        if (usableHeightNow == previousUsableHeight) return
        YLogger.i("usableHeightPrevious:${previousUsableHeight} ")
        val fullHeight = contentChild.rootView.height
        //可见高度比完整高度减少超过200，说明是键盘弹起了
        if (fullHeight - usableHeightNow > 200) {
            //获取内容布局的参数对象
            val layoutParams = contentChild.layoutParams as ViewGroup.MarginLayoutParams
            // Example: root height 2400 and visible height 1500 give 900, which is over 200, so
            // the bottom margin becomes 900 and the content ends above the keyboard.
            val bottomMargin = (fullHeight - usableHeightNow)
            layoutParams.bottomMargin = bottomMargin
            //重设布局参数
            contentChild.layoutParams = layoutParams
        } else {
            //键盘未弹出
            //获取内容布局的参数对象
            val layoutParams = contentChild.layoutParams as ViewGroup.MarginLayoutParams
            // A gap of 200 or less counts as no keyboard, so the margin is cleared.
            layoutParams.bottomMargin = 0
            //重设布局参数
            contentChild.layoutParams = layoutParams
        }
        // Recorded only after the margin is applied, so the next pass compares against what is on
        // screen.
        previousUsableHeight = usableHeightNow
    }


    /**
     * Kept in a field so detachLayoutListener can remove this same instance.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustForKeyboard()
    }

    private fun attachLayoutListener() {
        val content = activity.findViewById<View>(android.R.id.content)
        // 取 content 布局的第一个子视图
        if (content is FrameLayout) {
            val contentChild = content.getChildAt(0)
            if (null != contentChild) {
                this.contentChild = contentChild
                contentChild.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    private fun detachLayoutListener() {
        // Uses the last child stored by attachLayoutListener and does nothing if none was ever
        // found.
        contentChild?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        YLogger.d("${this@SoftKeyBoardListenerInFullScreenWebView::class.java.simpleName}#onStateChanged:$event")
        if (event == Lifecycle.Event.ON_RESUME) {
            //仅仅全屏的时候才去监听键盘的变化
            if (SystemUtils.isFullScreen(activity)) {
                attachLayoutListener()
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            detachLayoutListener()
        }
    }
}
