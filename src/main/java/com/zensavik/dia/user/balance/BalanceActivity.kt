/*
 * Shows the user's balance and total earnings, a tab strip over one balance list page per
 * BalanceType, and a debounced withdraw button that can first bind a WeChat account. A click goes
 * to checkBindAndWithdraw: with no WeChat info in GlobalData it asks to bind and starts WxUtils
 * authorization. The auth code returns as a "weixin_login_bind" EventBus event, which leads to
 * bindWx. The wxUser observer then offers to continue into withdraw. That method either opens
 * WithdrawalActivity or calls the view model, and LiveData observers update the button, tip and
 * balance. balanceInfo and withdrawLimit are the shared state and are filled only by observers;
 * EventBus is registered in onStart and unregistered in onDestroy.
 */
package com.zensavik.dia.user.balance

import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.zensavik.dia.common.base.MyViewPagerAdapter
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.MyViewPageEntity
import com.zensavik.dia.common.bean.mine.BalanceListBean
import com.zensavik.dia.common.bean.mine.MyBalanceBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.WxUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin

import databinding.BalanceBinding

import app.dialog.ConfirmDialog

import repository.BalanceType

import feedback.FeedbackManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import res.R

import viewmodel.WithdrawalViewModel
import viewmodel.WxViewModel

class BalanceActivity : BaseActivityUseKotlin() {

    private lateinit var binding:BalanceBinding
    /**
     * Stays null until the first successful myBalance result, and while it is null a click on the
     * withdraw button does nothing.
     */
    private var balanceInfo: MyBalanceBean? = null
    private val pageEntities: MutableList<MyViewPageEntity> = mutableListOf()
    private var pagerAdapter: MyViewPagerAdapter? = null
    /**
     * Starts at the view model default and is replaced by each transferLimit value; it feeds the
     * tip text and decides between direct withdrawal and WithdrawalActivity.
     */
    private var withdrawLimit: Int = WithdrawalViewModel.getDefaultLimit()
    private val balanceViewModel: WithdrawalViewModel by viewModels()
    private val bindViewModel: WxViewModel by viewModels()
    private lateinit var wxUtils: WxUtils

    override fun getLayoutView(): View {
        binding = BalanceBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Builds one tab per BalanceType constant in declaration order, titled with its desc;
     * setViewData later hands this list to the pager adapter.
     */
    override fun initData() {
        super.initData()
        // ✅ 直接使用 Kotlin 枚举 values() 方法
        for (balanceType in BalanceType.values()) {
            // 创建对应的 Fragment 实例
            val tabFragment = BalanceListFragment.newInstance(balanceType)
            // 添加到 pageEntities 列表
            pageEntities.add(MyViewPageEntity(balanceType.desc, tabFragment))
        }
    }

    override fun setListener() {
        super.setListener()

        // ✅ 注册提现按钮点击监听器
        binding.btnPutForward.setOnClickListener(
            DebounceClickListener(binding.btnPutForward, 600L, this)
        )

        // ✅ 意见反馈
        binding.titleBar.setOnTitleBtnClickListener { v, type ->
            if (type == 2) {
                feedback()
            }
        }

        // ✅ 添加页面滑动监听
        binding.vpBalancePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun setViewData() {
        super.setViewData()
        pagerAdapter = MyViewPagerAdapter(supportFragmentManager, pageEntities)
        binding.vpBalancePager.adapter = pagerAdapter
        // Keeps up to two pages on each side of the current one alive instead of recreating their
        // fragments.
        binding.vpBalancePager.offscreenPageLimit = 2

        // The adapter is set before the tab layout is attached to the pager.
        binding.tabLayout.setViewPager(binding.vpBalancePager)

        // ✅ 观察提现限制
        balanceViewModel.transferLimit.observe(this) { limit ->
            withdrawLimit = limit
            updateWithdrawTip()
        }

        // ✅ 观察提现操作状态
        balanceViewModel.balance.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.LOADING -> binding.btnPutForward.isEnabled = false

                LoadDataStatus.ERROR -> {
                    binding.btnPutForward.isEnabled = true
                    ToastUtils.showCenterToast(this, result.msg)
                    // 即使失败，也尝试刷新余额
                    balanceViewModel.refreshBalance()
                }

                LoadDataStatus.SUCCESS -> {
                    handleWithdrawResult(result.data)
                    // ✅ 处理结果后刷新余额
                    balanceViewModel.refreshBalance()
                }
                else -> {}
            }
        }

        // ✅ 观察余额数据
        balanceViewModel.myBalance.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.SUCCESS -> {
                    updateBalanceView(result.data)
                }

                else -> {}
            }
        }

        // ✅ 初始化微信工具
        wxUtils = WxUtils()
        // Registered as a lifecycle observer so WxUtils receives this activity's lifecycle events.
        lifecycle.addObserver(wxUtils)

        // ✅ 观察微信绑定状态
        bindViewModel.wxUser.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.SUCCESS -> onWxBindSuccess()
                LoadDataStatus.ERROR -> ToastUtils.showCenterToast(this, result.msg)
                else -> {}
            }
        }

        // ✅ 初始化提示
        updateWithdrawTip()
    }

    // ✅ 防抖点击监听器
    private class DebounceClickListener(
        private val view: View,
        private val delay: Long,
        private val activity: BalanceActivity
    ) : View.OnClickListener {

        // ✅ 延迟恢复按钮可点击
        private class EnableClickRunnable(view: View) : Runnable {
            private val view:View
            init {
                this.view = view
            }
            override fun run() {
                view.isClickable = true
            }
        }

        /**
         * Clickability is turned off at once and restored after the delay (600 ms as wired), so
         * taps at 0 ms and 300 ms trigger one check only; the check itself runs only when a
         * balance has been loaded.
         */
        override fun onClick(v: View) {
            view.isClickable = false
            activity.balanceInfo?.let {
                activity.checkBindAndWithdraw()
            }
            view.postDelayed(EnableClickRunnable(view), delay)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, but unregistering happens
        // only in onDestroy; without the check, EventBus would refuse a second register of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // ✅ 绑定微信
    private fun bindWechat(code: String) {
        bindViewModel.bindWx(code)
    }

    // ✅ 微信绑定成功，提示去提现
    private fun onWxBindSuccess() {
        updateWithdrawTip()
        // Refreshes the tip so it shows the newly bound account, then offers to withdraw
        // immediately; only the "ok" action continues.
        ConfirmDialog.create(
            this,
            "微信绑定成功",
            "去提现", "取消"
        ).setOnActionListener { v, action ->
            if (action == "ok") {
                withdraw()
            }
        }.show()
    }

    // ✅ 拉起微信授权
    private fun requestWxAuth() {
        // Authorization is started only when registration with WeChat succeeds; otherwise nothing
        // happens.
        if (wxUtils.registerWx(this)) {
            wxUtils.wxBind()
        }
    }

    // ✅ 更新余额视图
    private fun updateBalanceView(balance: MyBalanceBean?) {
        // A null balance shows "0.0".
        binding.tvBalance.text = balance?.getBalanceStr() ?: "0.0"

        // The button is enabled only for a positive balance, so a balance of 0 or a null result
        // leaves it disabled and grey.
        val isCanWithdraw = balance != null && balance.balance > 0

        binding.btnPutForward.isEnabled = isCanWithdraw

        if (isCanWithdraw) {
            binding.btnPutForward.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.yys_app_theme
                )
            )
        } else {
            binding.btnPutForward.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_ffc3c3c3
                )
            )
        }
        binding.tvTotalEarning.text = balance?.getTotalStr() ?: "0.0"
        // Stored last, after the view is updated, and read later by the click listener and
        // withdraw.
        balanceInfo = balance
    }

    // ✅ 更新提现提示
    private fun updateWithdrawTip() {
        // The wording depends on whether GlobalData holds WeChat info; a null nickname is shown as
        // empty text.
        val userInfo = GlobalData.getInstance().wxUserWxInfo
        if (userInfo != null) {
            val nickname: String? = userInfo.nickname
            val tipText =
                "温馨提示： 提现到当前绑定的微信账号${nickname ?: ""}，微信限制单次提现金额低于$withdrawLimit"
            binding.withdrawalTip.text = tipText
            binding.withdrawalTip.gravity = Gravity.START
        } else {
            val tipText = "温馨提示：提现需要绑定微信账号，微信限制单次提现金额低于$withdrawLimit"
            binding.withdrawalTip.text = tipText
            binding.withdrawalTip.gravity = Gravity.START
        }
    }

    private fun feedback() {

        val feedbackService = FeedbackManager.getInstance().feedbackService
        // Does nothing when no feedback service is available; "my_money" is passed as the entry
        // tag.
        feedbackService?.startFeedback(mContext, "my_money")
    }

    // ✅ 提现操作
    private fun withdraw() {

        // Returns silently when no balance is loaded, no WeChat account is bound, or the balance
        // is not positive.
        val balance = balanceInfo ?: return // ✅ 如果为空直接返回
        GlobalData.getInstance().wxUserWxInfo ?: return // ✅ 如果为空直接返回

        if (balance.balance <= 0) {
            return
        }

        // With a limit of 200, a balance of 250 opens WithdrawalActivity, while 150 or exactly 200
        // is withdrawn in full here.
        if (balance.balance > withdrawLimit) {

            this.startActivity(Intent(this,WithdrawalActivity::class.java))

        } else {
            balanceViewModel.withdraw(balance.balance)
        }
    }

    // ✅ 处理提现结果
    private fun handleWithdrawResult(data: Any?) {
        // Any data that is not a BalanceListBean re-enables the button so the user can retry.
        when (data) {
            is BalanceListBean -> {
                // On success the balance text is zeroed right away, and the reload that follows
                // replaces it with the server value.
                if (data.isSuccessWithdrawalResultStatus) {
                    binding.btnPutForward.isEnabled = false
                    binding.tvBalance.text = "0.0"
                    ToastUtils.showCenterToast(this, "提现成功")
                    // ✅ 提现成功后刷新余额
                    balanceViewModel.refreshBalance()
                } else {
                    binding.btnPutForward.isEnabled = true
                }
            }

            else -> {
                binding.btnPutForward.isEnabled = true
            }
        }
    }

    // ✅ 检查绑定状态并提现
    private fun checkBindAndWithdraw() {
        // Missing WeChat info in GlobalData is treated as not bound.
        val userInfo = GlobalData.getInstance().wxUserWxInfo

        if (userInfo == null) {
            // ✅ 未绑定，显示确认对话框
            val dialog = ConfirmDialog.create(
                mContext,
                "提现需要绑定微信",
                "去绑定", "取消"
            ).setOnActionListener { v, action ->
                if (action == "ok") {
                    requestWxAuth()
                }
            }
            dialog.show()
        } else {
            // ✅ 已绑定，执行提现
            withdraw()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(messageEvent: MessageEvent<*>?) {
        // Null events and other tags are ignored; for the bind tag, the data is expected to be the
        // authorization code as a String.
        if (messageEvent == null) return
        if ("weixin_login_bind" == messageEvent.tag) {
            val code = messageEvent.data as String
            bindWechat(code)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back finishes the activity directly instead of using the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance on every resume, for example after returning from WithdrawalActivity
        // or WeChat authorization.
        balanceViewModel.refreshBalance()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
