package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.manpower.task.TaskBasicInfoTopHeader
import app.manpower.task.TaskBottomBtnContainer
import com.lornerel.platform.compose.base.commonext.AppHeaderWidget
import com.lornerel.platform.compose.base.commonext.HeightSpacer
import com.lornerel.platform.compose.base.commonext.click
import com.lornerel.platform.compose.base.ui.theme.BgFFF8F8F8
import com.lornerel.platform.compose.base.ui.theme.NormalTextStyle
import com.lornerel.platform.compose.base.ui.theme.Normal666TextStyle
import com.lornerel.platform.compose.base.ui.theme.Shape8
import com.lornerel.platform.compose.base.ui.theme.ThemeColor
import compose.home.MixedSupplyUiState
import model.TaskStage
import model.TaskStatus

/**
 * A staffing offer: title and fee, where and what, and its actions — sign up (or recommend a
 * friend), share, not interested ("暂不考虑"). A failed load offers a retry.
 */
@Composable
fun MixedSupplyOfManpowerHomeScreen(
    state: MixedSupplyUiState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onRetryAction: () -> Unit,
    onFeedbackAction: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(BgFFF8F8F8)) {
        AppHeaderWidget(title = "任务详情", onFeedback = onFeedbackAction)
        val task = state.selectedTask
        if (task == null) {
            if (state.hasError) {
                Text(text = "加载失败，点击重试", style = Normal666TextStyle, modifier = Modifier.padding(15.dp).click { onRetryAction() })
            }
            return@Column
        }
        val detail = task.detail
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(15.dp)) {
            TaskBasicInfoTopHeader(
                title = task.taskName,
                money = task.signUpMoney,
                onShareClick = if (state.shareInfo != null) onSecondaryAction else null
            )
            HeightSpacer(12.dp)
            Column(modifier = Modifier.fillMaxWidth().background(androidx.compose.ui.graphics.Color.White, Shape8).padding(12.dp)) {
                listOf(
                    "状态" to detail?.taskStatusName,
                    "医院" to detail?.hospitalName,
                    "科室" to detail?.departmentName,
                    "地点" to detail?.cityName,
                    "参加方式" to detail?.participationWay,
                    "经验要求" to detail?.experienceRequirements,
                    "FTE要求" to detail?.fteRequirements,
                    "任务要求" to detail?.taskRequirements,
                    "完成方式" to detail?.taskCompleteMethods,
                    "任务介绍" to detail?.taskIntroduce,
                ).filter { !it.second.isNullOrEmpty() }.forEach {
                    Text(text = it.first + "：" + it.second, style = NormalTextStyle, modifier = Modifier.padding(vertical = 4.dp))
                }
            }
            if (task.status == TaskStatus.Normal && task.stage == TaskStage.Normal) {
                HeightSpacer(12.dp)
                Text(text = "暂不考虑", style = NormalTextStyle.copy(color = ThemeColor), modifier = Modifier.click { onPrimaryAction() })
            }
        }
        TaskBottomBtnContainer(task, onClick = onTertiaryAction, onSubClick = onSecondaryAction)
    }
}
