/*
 * Hosts the Compose page for a selected task: it reads the task from the launching intent, asks
 * the view model to load its data, and turns IME visibility and page callbacks into PribeFenAction
 * dispatches. A coroutine collects the view model's one-shot events, showing toasts and, on submit
 * success, returning RESULT_OK and closing. taskBean is assigned after setContent, but only
 * feedback() reads it, and that runs from a click after onCreate has returned.
 */
package com.lornerel.manpower.supply.compose.pribefen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.pribefen.PribeFenPage
import com.zensavik.dia.common.utils.ToastUtils
import com.lornerel.platform.compose.base.ui.theme.YYSTheme
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat.getSerializableExtraCompat
import model.SelectedTaskInfo
import feedback.FeedbackManager

class PribeFenActivity : ComponentActivity() {

    private val viewModel : PribeFenViewModel by viewModels()

    private lateinit var taskBean: SelectedTaskInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every insets change, reports IME visibility, and returns the insets unchanged so
        // they are not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            viewModel.dispatch(PribeFenAction.SoftKeyBordVisibleAction(isVisible))
            insets
        }

        setContent {
            val context = LocalContext.current

            // Keyed on Unit, so collection starts once on first composition and is cancelled when
            // the composition is disposed.
            LaunchedEffect(Unit) {

                viewModel.viewEvents.collect {
                    if (it is PribeFenEvent.PribeFenShowMessageEvent) {
                        ToastUtils.showCenterToast(context,it.message)
                    } else if (it is PribeFenEvent.SubmitSuccessEvent) {
                        ToastUtils.showCenterToast(context,"信息已提交")

                        // If the context is not an Activity, no result is set, yet finish() below
                        // still closes the screen.
                        val activity = context as? Activity
                        activity?.apply {
                            val intent = Intent().apply {
                                putExtra("pribeFenSubmitState",true)
                            }
                            // The result must be set before finish() so the caller gets RESULT_OK
                            // with pribeFenSubmitState = true.
                            setResult(Activity.RESULT_OK,intent)
                        }

                        finish()
                    }
                }
            }

            YYSTheme() {
                // The lambdas are positional, so their order must match PribeFenPage's
                // parameters.
                PribeFenPage(
                    data = viewModel.getState(),
                    {
                        feedback()
                    },
                    {
                        viewModel.dispatch(PribeFenAction.SubmitAction)
                    },
                    {
                        viewModel.dispatch(PribeFenAction.UpdateRemark(it))
                    },
                    {
                        viewModel.dispatch(PribeFenAction.SelectReason(it))
                    }
                )
            }
        }

        // A missing extra falls back to a default SelectedTaskInfo, so the load action is still
        // dispatched with its default id and source.
        taskBean = intent.getSerializableExtraCompat<SelectedTaskInfo>("taskBean") ?: SelectedTaskInfo()

        viewModel.dispatch(PribeFenAction.GetDisregardedInfo(taskBean.id,taskBean.source))
    }

    /**
     * Does nothing when no feedback service is available; otherwise it starts feedback with a
     * subject built from the task title plus a fixed suffix, and the task id.
     */
    private fun feedback() {
        val service = FeedbackManager.getInstance().getFeedbackService()

        service?.apply {
            val subject = "${taskBean.title}/暂不考虑"

            this.startFeedback(this@PribeFenActivity,subject,taskBean.id)
        }
    }
}
