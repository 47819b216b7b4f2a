/*
 * Hosts the personal identification flow. The activity reads a RouterBean from the launching
 * intent and reports its source. It then loads identification info through PersonalAuthViewModel
 * and, on success, puts one of two fragments in the container depending on the status. An EventBus
 * subscription finishes the activity when a "personal_authentication_success" event arrives; it is
 * registered in onStart and unregistered in onDestroy. A touch outside the focused view hides the
 * keyboard.
 */
package com.zensavik.dia.personalauthentication.activity

import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import app.identification.IdentifyFragment
import app.identification.PersonalAuthenticationFragment
import app.router3.RouterJumpUtils
import authentication.PersonalAuthenticationBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.mine.IdentifyInfoBean
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import identification.SourceLogRequester
import keyboard.KeyboardHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.PersonalAuthViewModel

class PersonalAuthenticationActivity : BaseActivityUseKotlin() {
    private val viewModel: PersonalAuthViewModel by viewModels()
    private lateinit var binding: PersonalAuthenticationBinding
    private lateinit var routerBean: RouterBean

    /**
     * Null data leaves the container unchanged. A status of 0 shows
     * PersonalAuthenticationFragment, and any other value, such as 1, shows IdentifyFragment.
     * Because replace removes the fragment already in the container, a second successful load
     * swaps fragments instead of stacking them.
     */
    private fun showStepFragment(data: IdentifyInfoBean?) {
        if (data != null) {
            val transaction = supportFragmentManager.beginTransaction()
            val id = binding.flPersonalAuthentication.id
            if (data.identificationStatus == 0) {
                transaction.replace(id, PersonalAuthenticationFragment.newInstance(routerBean))
            } else {
                transaction.replace(id, IdentifyFragment.newInstance(routerBean))
            }
            transaction.commit()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The keyboard may be hidden here, but the event is still passed on.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null) {
                // Only an ACTION_DOWN with a focused view is tested, and KeyboardHelper decides
                // whether the touch lies outside that view.
                if (KeyboardHelper.isTouchOutside(view, ev)) {
                    KeyboardHelper.hideKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutView(): View {
        binding = PersonalAuthenticationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing or wrong-typed extra gives a new RouterBean, so routerBean is set before
        // setViewData and the fragments receive it.
        routerBean = (intent.getSerializableExtra("RouterBean") as? RouterBean) ?: RouterBean()
        // A null or empty routingType is replaced with the default identification log type.
        if (routerBean.routingType.isNullOrEmpty()) {
            routerBean.routingType = "md_user_identification_log"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(data: MessageEvent<Any>?) {
        // Null events and any other tag are ignored.
        if (data?.tag == "personal_authentication_success") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because unregistering waits until onDestroy, events are still delivered while the
        // activity is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times. The check matters because EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun setListener() {
        super.setListener()
        binding.ibPersonalReturn.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setViewData() {
        super.setViewData()
        // The source is reported with 0 before the identification info is requested.
        SourceLogRequester.create().reportSource(0, RouterJumpUtils.parseRouterBean(routerBean.source))
        // The observer is tied to this activity's lifecycle. An error with a non-empty message
        // shows a centred toast, and statuses other than ERROR and SUCCESS change nothing.
        viewModel.identifyInfo.observe(this) { data ->
            data?.let {
                when (it.status) {
                    LoadDataStatus.ERROR -> {
                        if (it.msg.isNotEmpty()) {
                            ToastUtils.showCenterToast(mContext, it.msg)
                        }
                    }
                    LoadDataStatus.SUCCESS -> {
                        showStepFragment(it.data)
                    }
                    else -> {

                    }
                }
            }
        }
        // Starts the request whose result reaches the observer above.
        viewModel.loadIdentifyInfo()
    }
}
