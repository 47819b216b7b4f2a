/*
 * Shows an avatar image, passed in through the "watcher_avatar" intent extra, in a centered window
 * sized from the screen width, with a close button. initData stores the extra, initView sizes the
 * image view, onStart resizes the window, and setViewData loads the image through loadAvatar. The
 * close listener disables its button, finishes the activity, and posts a runnable that makes the
 * button clickable again after the delay.
 */
package com.zensavik.dia.home.home.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.databinding.ActivityWatcherAvatarBinding
import app.res7.DrawableIds
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin

class WatcherActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivityWatcherAvatarBinding

    // 传入的头像地址
    private lateinit var watcherAvatar: String

    override fun getLayoutView(): View {
        binding =
            ActivityWatcherAvatarBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()

        // 获取传过来的头像
        if (intent.getStringExtra("watcher_avatar") != null) {
            // The extra is stored only when it is non-null, so watcherAvatar stays uninitialized
            // when it is absent and loadAvatar then skips loading.
            watcherAvatar = intent.getStringExtra("watcher_avatar").toString()
        }
    }

    override fun initView() {
        super.initView()

        val screenWidth = resources.displayMetrics.widthPixels
        // Float math keeps the ratios exact before truncation: on a 1080 px wide screen, width =
        // 1080*670/750 = 964.8 and height = 964.8*400/337 ≈ 1145.2, giving 964 by 1145.
        val width = ((screenWidth * 670f) / 750f)
        val height = (width * 400f) / 337f
        val params = binding.ibWatcherImage.layoutParams as ViewGroup.LayoutParams
        params.width = width.toInt()
        params.height = height.toInt()
        binding.ibWatcherImage.layoutParams = params
    }

    /**
     * The window width uses Int math (1080*670 = 723600, /750 = 964), so it matches the truncated
     * image width, while the height wraps its content.
     */
    override fun onStart() {
        super.onStart()

        // 设置窗口的宽度
        window.setLayout(
            resources.displayMetrics.widthPixels * 670 / 750,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 设置窗口的位置
        window.setGravity(Gravity.CENTER)
    }

    override fun setListener() {
        super.setListener()

        // The button is disabled on tap and re-enabled 600 ms later by WatcherReenableRunnable.
        binding.ibShareImageClose.setOnClickListener(CloseClickListener(binding.ibShareImageClose, 600, this))
    }

    override fun setViewData() {
        super.setViewData()
        loadAvatar()
    }

    private class WatcherReenableRunnable(private val button: View?) : Runnable {
        override fun run() {
            // 在延迟一段时间后重新启用点击
            button?.isClickable = true
        }
    }

    private class CloseClickListener(
        private val button: View?, private val delay:Long, private val activity: WatcherActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            // 禁用点击
            button?.isClickable = false
            // 执行点击后的逻辑
            activity.finish()
            // 延迟一段时间后重新启用点击
            button?.apply {
                // The runnable is posted on the button itself, so it is queued on that view while
                // finish() has already been requested.
                this.postDelayed(WatcherReenableRunnable(this), delay)
            }
        }
    }

    // 设置头像
    private fun loadAvatar() {
        // Reading an uninitialized lateinit would throw, so this check returns when no avatar was
        // passed in.
        if (!::watcherAvatar.isInitialized) return
        ImageLoaderUtil.loadRoundImage(
            binding.ibWatcherImage,
            watcherAvatar,
            40,
            DrawableIds.icon_placeholder_big
        )
    }
}
