/*
 * Lays a full-screen, click-absorbing overlay with a centered XyLoadingWidget over an activity's
 * content view or a fragment's root view, and toggles its visibility. Either show method builds
 * the overlay the first time, then cancels any pending delayed hide and makes it visible.
 * hideOverlay hides it at once or posts the shared hideRunnable to run 300 ms later, and hide
 * takes the delayed path. The single overlay field binds all later calls to the view it was first
 * added to.
 */
package app.res4

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zensavik.dia.ui.widget.XyLoadingWidget
import ui.recycler.dp

/**
 * Description :页面覆盖的loadingView
 */
class LoadingOverlay {
    /**
     * Stays null until a show call attaches it, and the hide methods do nothing while it is null.
     */
    private var overlay: FrameLayout? = null

    /**
     * A single shared instance, so show can cancel a delayed hide with removeCallbacks; inside the
     * lambda, this is the LoadingOverlay.
     */
    private val hideRunnable = Runnable { hideOverlayDelayed(this) }

    /**
     * 显示全屏loading
     */
    fun show(activity: Activity) {
        if (overlay == null) {
            val rootView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            overlay = FrameLayout(activity).apply {
                // Setting a listener makes the overlay clickable, so taps land on it rather than
                // on the views beneath.
                setOnClickListener {
                    swallowActivityClick(it)
                }

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            overlay.also {
                rootView.addView(it)
            }
            val xyLoadingWidget = XyLoadingWidget(activity)
            overlay?.addView(
                xyLoadingWidget, FrameLayout.LayoutParams(
                    75f.dp, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            )
        }
        // For example, hideOverlay() followed by show() 100 ms later leaves the overlay visible
        // instead of hiding it 200 ms after that.
        overlay?.removeCallbacks(hideRunnable)
        overlay?.visibility = View.VISIBLE
    }

    /**
     * 显示全屏loading，在fragment中
     *
     */
    fun showInFragment(fragment: Fragment) {
        if (overlay == null) {
            // A fragment that is not added has no context, and requireContext below would throw;
            // returning early leaves overlay null so a later call can try again.
            if (!fragment.isAdded) {
                Log.d("tck6666", "Fragment ${fragment} not attached to a context")
                return
            }
            // 获取当前页面的根视图
            val rootView = try {
                fragment.view as? FrameLayout
            } catch (e: Exception) {
                null
            }
            // Only a FrameLayout root can host the overlay, so a null view or another root type
            // logs and returns without showing anything.
            if (rootView == null) {
                Log.d("tck6666", "current ${fragment} root view is null or not FrameLayout")
                return
            }
            overlay = FrameLayout(fragment.requireContext()).apply {
                setOnClickListener {
                    swallowFragmentClick(it)
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            overlay.also {
                rootView.addView(it)
            }
            val xyLoadingWidget = XyLoadingWidget(fragment.requireContext())
            overlay?.addView(
                xyLoadingWidget, FrameLayout.LayoutParams(
                    75f.dp,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            )
        }
        overlay?.removeCallbacks(hideRunnable)
        overlay?.visibility = View.VISIBLE
    }

    // 拦截点击，防止loading时点到下层页面
    private fun swallowActivityClick(it: View) {
    }

    private fun swallowFragmentClick(it: View) {

    }

    /**
     * 隐藏loading
     */
    fun hide() {
        hideOverlay()
    }

    /**
     * @param immediately 是否立即消失 默认延迟
     * 隐藏loading
     */
    fun hideOverlay(immediately: Boolean=false) {
        if (overlay == null) return
        if (immediately) {
            overlay?.visibility = View.GONE
        }else{
            // The overlay hides 300 ms later unless a show call removes the callback first.
            overlay?.postDelayed(hideRunnable, 300)
        }

    }

    private fun hideOverlayDelayed(loadingOverlay: LoadingOverlay) {
        loadingOverlay.overlay?.visibility = View.GONE
    }
}
