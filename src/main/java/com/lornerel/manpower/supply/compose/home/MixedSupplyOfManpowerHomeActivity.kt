/*
 * Hosts the mixed supply home screen. It reads a RouterBean from the launching intent, pulls scene
 * and source out of its query-style routing parameter, and asks the view model for details with
 * them. The Compose content forwards button taps to the view model as SupplyAction values. It also
 * listens to the view model's one-off events, which either launch a contract for a result or open
 * the share activity. A true result from either contract triggers the same detail reload as
 * startup.
 */
package com.lornerel.manpower.supply.compose.home

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.zensavik.dia.common.utils.SystemUtils
import com.lornerel.manpower.supply.compose.home.SupplyAction.GetDetailAction
import com.lornerel.manpower.supply.compose.home.SupplyAction.PrimaryAction
import com.lornerel.manpower.supply.compose.home.SupplyAction.SecondaryAction
import com.lornerel.manpower.supply.compose.home.SupplyAction.TertiaryAction
import com.lornerel.manpower.supply.compose.share.MixedSupplyOfManpowerShareActivity
import com.lornerel.platform.compose.base.ui.theme.YYSTheme
import com.lornerel.platform.yysrouter.RouterBean
import dismiss.DismissContract
import feedback.FeedbackManager
import kotlinx.coroutines.flow.collectLatest
import app.pribefen.PribeFenContract
import screen.MixedSupplyOfManpowerHomeScreen

class MixedSupplyOfManpowerHomeActivity : ComponentActivity() {

    private val viewModel: MixedSupplyOfManpowerHomeViewModel by viewModels()

    private lateinit var routerBean: RouterBean

    private var scene: String = ""
    private var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUtils.setLightStatusBarAndFullScreen(this)
        // Android 13 and later use the typed getSerializableExtra overload, and older versions
        // cast the untyped result. A missing or wrong-typed extra falls back to a default
        // RouterBean, so routerBean is always set before parsing.
        routerBean =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("RouterBean", RouterBean::class.java)
            } else {
                intent.getSerializableExtra("RouterBean") as? RouterBean
            }) ?: RouterBean("md_task_crx", "", "")
        parseRoutingParameters().also {
            // The scene value is sent as the id field of GetDetailAction. It defaults to "0" when
            // absent, while source defaults to empty.
            scene = it.getOrDefault("scene", "0")
            source = it.getOrDefault("source", "")
        }
        setContent {
            val context = LocalContext.current
            val confirmResultLauncher =
                rememberLauncherForActivityResult(
                    PribeFenContract(),
                    onResult = {
                        if (it) {
                            viewModel.dispatch(GetDetailAction(scene, source))
                        }
                    })
            val dismissResultLauncher =
                rememberLauncherForActivityResult(
                    DismissContract(),
                    onResult = {
                        if (it) {
                            viewModel.dispatch(GetDetailAction(scene, source))
                        }
                    })
            // Keyed on Unit, the collector starts once and lives as long as this composition.
            // collectLatest cancels handling of an event if a newer one arrives first.
            LaunchedEffect(Unit) {
                viewModel.viewEvents.collectLatest {
                    when (it) {
                        is MixedSupplyViewEvent.PribeFen -> confirmResultLauncher.launch(it.data)
                        is MixedSupplyViewEvent.Dismiss -> dismissResultLauncher.launch(it.data)
                        is MixedSupplyViewEvent.Share -> MixedSupplyOfManpowerShareActivity.start(
                            context,
                            it.data
                        )
                    }
                }
            }
            YYSTheme {
                MixedSupplyOfManpowerHomeScreen(
                    state = viewModel.state,
                    onPrimaryAction = { viewModel.dispatch(PrimaryAction) },
                    onSecondaryAction = { viewModel.dispatch(SecondaryAction) },
                    onTertiaryAction = { viewModel.dispatch(TertiaryAction) },
                    onRetryAction = { viewModel.dispatch(SecondaryAction) },
                    onFeedbackAction = {
                        feedback()
                    }
                )
            }
        }
        // Initial detail request, using the scene and source parsed above.
        viewModel.dispatch(GetDetailAction(scene, source))
    }

    /**
     * 解析路由参数
     */
    private fun parseRoutingParameters(): ArrayMap<String, String> {

        val params = ArrayMap<String, String>()
        val parameter = routerBean.routingParameter
        if (parameter.isNullOrEmpty()) {
            return params
        }

        // Splits on & and then on =, keeping only pairs that have a value: "scene=2&source=push&x"
        // gives {scene=2, source=push} and skips x. "a=b=c" stores a=b, and a repeated key keeps
        // its last value.
        parameter.split("&")
            .map { it.split("=") }
            .forEach { keyValue ->
                if (keyValue.size > 1) {
                    params[keyValue[0]] = keyValue[1]
                }
            }
        return params
    }

    /**
     * 反馈页
     */
    private fun feedback() {
        // If the feedback service is null the call is skipped; otherwise it receives the raw
        // routing type and parameter.
        FeedbackManager.getInstance().getFeedbackService()?.startFeedback(
            this@MixedSupplyOfManpowerHomeActivity,
            routerBean.routingType,
            routerBean.routingParameter
        )
    }
}
