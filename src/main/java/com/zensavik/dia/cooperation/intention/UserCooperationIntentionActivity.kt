/*
 * Hosts a two-page cooperation intention flow in a ViewPager2 that the user cannot swipe. initData
 * starts the load through the view model. When cooperationData reports success with data, the
 * pages are created and shown; otherwise an empty view appears. Pages change when a fragment posts
 * a "requestNextPage" result with the target index. The return button and the back key both go to
 * page 0 before they close the activity, and a tap outside the focused view hides the keyboard.
 */
package com.zensavik.dia.cooperation.intention

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.home.CooperationDataBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import viewmodel.CooperationViewModel
import databinding2.UserCooperationIntentionBinding
import app.cooperation.intention.CooperationIntentionFragment
import app.cooperation.intention.CooperationTimeFragment
import keyboard.KeyboardHelper

class UserCooperationIntentionActivity : BaseActivityUseKotlin() {
    private lateinit var binding: UserCooperationIntentionBinding
    private var routerBean: RouterBean? = null
    private val viewModel: CooperationViewModel by viewModels()
    /**
     * Holds the page fragments passed to the adapter, and is refilled on each successful load.
     */
    private val fragments = arrayListOf<Fragment>()

    companion object {
    }


    override fun getLayoutView(): View {
        binding = UserCooperationIntentionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        viewModel.loadCooperationData()
    }

    /**
     * On ACTION_DOWN outside the focused view the keyboard is hidden. The event is still
     * dispatched as normal.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { view ->
                if (KeyboardHelper.isTouchOutside(view, ev)) {
                    KeyboardHelper.hideKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setViewData() {
        super.setViewData()
        val intent = this.intent
        // From API 33 the typed overload is used. Older versions use a safe cast, so an extra of
        // the wrong type gives null instead of throwing.
        routerBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        // When no RouterBean arrives, a default with routingType "md_user_freelance" is used.
        if (routerBean == null) {
            routerBean = RouterBean()
            routerBean?.routingType = "md_user_freelance"
        }
        // Swiping is disabled, so only code moves between pages.
        binding.pager.isUserInputEnabled = false
        // Bound to this activity's lifecycle, so results are only delivered while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener(
            "requestNextPage",
            this
        ) { requestKey, result ->
            handleRequestNextPage(requestKey, result)
        }
        // A null result is ignored. Statuses other than SUCCESS and ERROR leave the screen
        // unchanged.
        viewModel.cooperationData.observe(this) { it?.let { result ->
            when(result.status) {
                LoadDataStatus.SUCCESS -> {
                    if (result.data != null) {
                        // Clearing first keeps the list at exactly two fragments if success is
                        // emitted again. A new adapter is set each time.
                        fragments.clear()
                        fragments.add(CooperationIntentionFragment())
                        fragments.add(CooperationTimeFragment())
                        binding.pager.adapter = FragmentPageAdapter(this@UserCooperationIntentionActivity, fragments)
                        binding.emptyLayout.showEmptyView(false)
                    } else {
                        binding.emptyLayout.showEmptyView(true)
                    }
                }
                LoadDataStatus.ERROR -> {
                    binding.emptyLayout.showEmptyView(true)
                }
                else -> {
                }
            }
        } }

        binding.returnButton.setOnClickListener {
            // Disabled for 600 ms to absorb quick repeated taps. Otherwise a double tap on page 1
            // would jump to page 0 and then finish.
            binding.returnButton.isClickable = false
            if (binding.pager.currentItem == 0) {
                finish()
            } else {
                binding.pager.currentItem = 0
            }
            binding.returnButton.postDelayed({ binding.returnButton.isClickable = true }, 600)
        }
    }

    /**
     * Hands out the pre-built fragments by position, and the item count follows the list size.
     */
    private class FragmentPageAdapter(
        activity: FragmentActivity,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    private fun handleRequestNextPage(requestKey: String, it: Bundle) {
        when(requestKey) {
            "requestNextPage" -> {
                // A missing key gives 0, which sends the pager back to the first page.
                val pageIndex = it.getInt("requestNextPage", 0)
                binding.pager.currentItem = pageIndex
            }
        }
    }

    /**
     * On page 1, back returns to page 0 and consumes the key. On page 0 the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (binding.pager.currentItem == 0) {
                    return super.onKeyDown(keyCode, event)
                } else {
                    binding.pager.currentItem = 0
                    return true
                }
            }
            else ->
                return super.onKeyDown(keyCode, event)
        }
    }
}
