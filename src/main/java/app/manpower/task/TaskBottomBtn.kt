/*
 * Draws the bottom action area of a task screen, choosing what to show from the task's status,
 * stage and type. TaskBottomBtnContainer is the entry point: it either draws one full-width
 * button, hands hard tasks to a two-button group, or draws nothing. The callers' onClick and
 * onSubClick callbacks are passed down unchanged until they reach the button that fires them. Only
 * TaskNormalButton changes its look when its callback is missing; the two-button group always
 * attaches a click handler.
 */
package app.manpower.task

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.commonext.HeightSpacer
import com.lornerel.platform.compose.base.commonext.WidthSpacer
import com.lornerel.platform.compose.base.commonext.click
import com.lornerel.platform.compose.base.ui.theme.Shape21
import com.lornerel.platform.compose.base.ui.theme.ThemeColor

import model.SelectedTaskInfo
import model.TaskStage
import model.TaskStatus
import model.TaskType

@Composable
fun TaskBottomBtnContainer(
    data: SelectedTaskInfo,
    onClick: (() -> Unit)? = null,
    onSubClick: (() -> Unit)? = null,
) {
    // Only a task whose status and stage are both Normal gets an active button. Normal status with
    // any other stage shows a grey closed button, because no callback is passed.
    when (data.status) {
        TaskStatus.Normal -> {
            val taskType = data.taskType
            when (data.stage) {
                TaskStage.Normal -> {
                    when (taskType) {
                        TaskType.Hard, TaskType.HardClose -> {
                            HardTaskBtnGroup(data, onClick, onSubClick)
                        }
                        else -> {
                            TaskNormalButton("立即报名", onClick)
                        }
                    }
                }
                else -> {
                    TaskNormalButton("来晚啦！任务已成交")
                }
            }
        }
        // A SignUpSuccess task draws nothing unless its stage is Complete, and then shows a grey
        // notice with no action.
        TaskStatus.SignUpSuccess -> {
            if (data.stage == TaskStage.Complete) {
                TaskNormalButton("已选中其他人，下次有机会再合作")
            }
        }
        TaskStatus.OrderReceivedSuccessfully,
        TaskStatus.InDelivery,
        TaskStatus.Complete
        -> {
            // A zero-height spacer leaves these statuses with an empty bottom area. Statuses not
            // listed in this branch draw nothing at all.
            HeightSpacer(0.dp)
        }

        else -> {
            // ignore
        }
    }
}

@Composable
fun TaskNormalButton(
    btnText: String,
    onClick: (() -> Unit)? = null,
) {
    // The white fill and the 68dp height come before the padding, so they cover the whole strip.
    // The rounded fill added afterwards sits inside the 15dp and 13dp insets and forms the visible
    // button.
    val bgModifier = Modifier
        .fillMaxWidth()
        .background(color = Color.White)
        .height(68.dp)
        .padding(horizontal = 15.dp, vertical = 13.dp)
        .let { modifier ->
            if (onClick != null) {
                // With a callback, the button gets an orange gradient and becomes clickable.
                modifier
                    .background(
                        Brush.horizontalGradient(
                            listOf(Color(0xFFF7914A), Color(0xFFED5824))
                        ),
                        Shape21
                    )
                    .click(onClick = onClick)
            } else {
                // Grey, non-clickable button when there is no action
                modifier
                    .background(color = Color(0xFFCCCCCC), shape = Shape21)
            }
        }
    Box(modifier = bgModifier, contentAlignment = Alignment.Center) {
        Text(
            text = btnText,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            ),
        )
    }
}

@Composable
fun HardTaskBtnGroup(
    taskBean: SelectedTaskInfo,
    onClick: (() -> Unit)? = null,
    onSubClick: (() -> Unit)? = null,
) {
    // For HardClose, onSubClick is not passed on. The recommend button still attaches a click
    // handler, but invoking the null callback does nothing.
    if (taskBean.taskType == TaskType.HardClose) {
        // Expired recommendation reward: notice bar above the button group, without a sub action
        Column {
            // This notice bar is 23.5dp tall and sits on top of the 68dp button row, so a
            // HardClose task takes more height than a Hard task.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(0xFFFFE5C6))
                    .height(23.5.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "此任务的推荐奖金活动已过期",
                    style = TextStyle(
                        color = ThemeColor,
                        fontSize = 12.sp,
                    ),
                )
            }
            HardTaskSubBtnGroup(taskBean, onClick)
        }
    } else {
        HardTaskSubBtnGroup(taskBean, onClick, onSubClick)
    }
}

@Composable
fun HardTaskSubBtnGroup(
    taskBean: SelectedTaskInfo,
    onClick: (() -> Unit)? = null,
    onSubClick: (() -> Unit)? = null,
) {
    // Padding covers only the sides. The 42dp buttons are centred vertically in the 68dp row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .height(68.dp)
            .padding(start = 15.dp, end = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The two buttons each get weight 1f and so split the width left over after the 10dp
        // spacer. isActive is false only for HardClose.
        RecommendBtn(
            Modifier
                .weight(1f),
            taskBean.recommendMoney,
            taskBean.taskType != TaskType.HardClose,
            onClick = onSubClick
        )
        // A spacer of 10dp keeps a gap between the recommend button and the sign-up button.
        WidthSpacer(10.dp)
        MySignUpBtn(
            Modifier
                .weight(1f),
            money = taskBean.signUpMoney,
            onClick = onClick
        )
    }
}

/**
 * isActive only changes text colours, not behaviour; the click still reaches onClick whenever it
 * is non-null.
 */
@Composable
fun RecommendBtn(
    modifier: Modifier = Modifier,
    money: String,
    isActive: Boolean,
    onClick: (() -> Unit)? = null
) {
    // The click handler is attached even when onClick is null, in which case a tap does nothing.
    Column(
        modifier = modifier
            .height(42.dp)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFFFFD4A9),
                        Color(0xFFFFEFD7)
                    )
                ),
                Shape21
            )
            .click { onClick?.invoke() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "推荐朋友",
            style = TextStyle(
                color = if (isActive) Color(0xFFB27127) else Color(0x4DB27127),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            ),
        )
        Row {
            Text(
                text = "匹配成功即赚",
                style = TextStyle(
                    color = if (isActive) Color(0xFFB27127) else Color(0x4DB27127),
                    fontSize = 11.sp,
                ),
            )
            // money is shown exactly as given, with no formatting, right after the fixed label in
            // the same row.
            Text(
                text = money,
                style = TextStyle(
                    color = if (isActive) Color(0xFFED5824) else Color(0x4DED5824),
                    fontSize = 11.sp,
                ),
            )
        }
    }
}

@Composable
fun MySignUpBtn(
    modifier: Modifier = Modifier,
    money: String,
    onClick: (() -> Unit)? = null
) {
    // The gradient runs from 0xFFED5824 to 0xFFF7914A, the reverse of the direction used in
    // TaskNormalButton.
    Column(
        modifier = modifier
            .height(42.dp)
            .background(
                Brush.horizontalGradient(
                    listOf(Color(0xFFED5824), Color(0xFFF7914A))
                ),
                Shape21
            )
            .click { onClick?.invoke() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "自己报名",
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            ),
        )
        // money is appended straight after the fixed prefix, so any unit or currency sign must
        // already be part of the string.
        Text(
            text = "立赚${money}",
            style = TextStyle(
                color = Color.White,
                fontSize = 11.sp,
            ),
        )
    }
}
