/*
 * Turns sign-up events into UI effects: a message becomes a centered toast, while success shows a
 * toast, reports the result and closes the activity.
 */
package com.lornerel.manpower.supply.compose.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zensavik.dia.common.utils.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class SignUpEventCollector(private val context: Context, private val activity: SignUpActivity) : FlowCollector<SignUpEvent> {
    override suspend fun emit(value: SignUpEvent) {
        when(value) {
            is SignUpEvent.SignUpShowMessageEvent -> {
                ToastUtils.showCenterToast(context, value.message)
            }
            is SignUpEvent.SignUpSuccessEvent -> {
                ToastUtils.showCenterToast(context, "报名成功")
                ((context as? Activity)?.let {
                    val intent = Intent().apply {
                        putExtra("signUpState", true)
                    }
                    it.setResult(Activity.RESULT_OK, intent)
                })
                activity.finish()
            }
        }
    }
}
