/*
 * Shows a watcher's avatar in a dialog-style window centred on screen, sized to 675/750 of the
 * screen width. initData stores the optional "watcher_avatar" intent extra, initView sizes the
 * image view, setViewData loads the avatar with rounded corners and a placeholder, and the close
 * button finishes the activity.
 */
package com.zensavik.dia.core.yyswebview

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.binding.ActivityWatcherAvatarBinding
import app.res7.DrawableIds
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin

class WatcherActivity : BaseActivityUseKotlin() {

    /**
     * Assigned only when the "watcher_avatar" extra is present; setViewData loads the image
     * only when it has been set.
     */
    private lateinit var watcherAvatar: String
    private lateinit var binding: ActivityWatcherAvatarBinding

    override fun getLayoutView(): View {
        binding = ActivityWatcherAvatarBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        if (intent.getStringExtra("watcher_avatar") != null) {
            watcherAvatar = intent.getStringExtra("watcher_avatar").toString()
        }
    }

    override fun initView() {
        super.initView()
        val width = resources.displayMetrics.widthPixels
        // On a 1080 px wide screen this gives an image 972 px wide and 972*400/337 ≈ 1153 px tall
        // after truncation, which keeps a 337:400 aspect ratio.
        val with = width * 675f / 750f
        val height = with * 400f / 337f

        binding.ibWatcherImage.apply {
            layoutParams = layoutParams.apply {
                this.width = with.toInt()
                this.height = height.toInt()
            }
        }
    }

    /**
     * The window width uses integer math, so a 1080 px screen gives 972 px, matching the image
     * width from initView; the height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        //设置弹框宽高
        window!!.setLayout(
            resources.displayMetrics.widthPixels * 675 / 750,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        //设置显示位置
        window!!.setGravity(Gravity.CENTER);
    }

    override fun setListener() {
        super.setListener()
        binding.ibShareImageClose.setOnClickListener() {
            // Clicks are turned off and turned back on 600 ms later, so taps repeated while the
            // activity is finishing are ignored.
            it.isClickable = false
            finish()
            it.postDelayed({
                it.isClickable = true
            }, 600)
        }
    }

    override fun setViewData() {
        super.setViewData()
        loadWatcherAvatar()
    }

    private fun loadWatcherAvatar(){
        // Reading watcherAvatar before it is assigned would throw
        // UninitializedPropertyAccessException.
        if (!::watcherAvatar.isInitialized) return
        ImageLoaderUtil.loadRoundImage(binding.ibWatcherImage, watcherAvatar, 40, DrawableIds.icon_placeholder_big)
    }
}
