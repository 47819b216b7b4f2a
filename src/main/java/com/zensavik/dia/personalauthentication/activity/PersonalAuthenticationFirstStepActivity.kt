/*
 * Wraps PersonalAuthenticationFragment in the same frame as the main identification activity but
 * skips the status lookup: setViewData always puts this fragment into the container. The
 * RouterBean comes from the intent and gets the same default routing type. Keyboard hiding on
 * outside touches and the EventBus "personal_authentication_success" handling match the other
 * activity.
 */
package com.zensavik.dia.personalauthentication.activity

import android.view.MotionEvent
import android.view.View
import app.identification.PersonalAuthenticationFragment
import authentication.PersonalAuthenticationBinding
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import keyboard.KeyboardHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalAuthenticationFirstStepActivity : BaseActivityUseKotlin() {
    private lateinit var binding: PersonalAuthenticationBinding
    private lateinit var routerBean: RouterBean

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The keyboard may be hidden, but the event is still dispatched.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null) {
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
        // A missing or wrong-typed extra falls back to a new RouterBean, so the fragment always
        // gets a non-null bean.
        routerBean = (intent.getSerializableExtra("RouterBean") as? RouterBean) ?: RouterBean()
        if (routerBean.routingType.isNullOrEmpty()) {
            routerBean.routingType = "md_user_identification_log"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(data: MessageEvent<Any>?) {
        // A success event posted elsewhere closes this step; null events and other tags are
        // ignored.
        if (data?.tag == "personal_authentication_success") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription lasts from the first onStart until onDestroy, so an event that arrives
        // while the activity is stopped still finishes it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps repeated onStart calls from registering twice, which
        // EventBus would reject.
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
        // replace clears the container before adding the fragment.
        supportFragmentManager.beginTransaction()
                .replace(binding.flPersonalAuthentication.id, PersonalAuthenticationFragment.newInstance(routerBean))
                .commit()
    }
}
