package model

import com.lornerel.manpower.supply.compose.bean.MixedSupplyOfManpowerDetailBean
import java.io.Serializable

/**
 * The staffing offer the user is looking at: its detail as the server gave it, its id and where
 * the user came from.
 */
data class SelectedTaskInfo(
    val detail: MixedSupplyOfManpowerDetailBean? = null,
    val taskId: String = "",
    val source: String = "",
) : Serializable {
    val id: String get() = taskId
    val title: String get() = detail?.topTitle ?: ""
    val taskName: String get() = detail?.taskTitle ?: ""
    val status: TaskStatus get() = TaskStatus.of(detail?.taskStatus)
    val stage: TaskStage get() = TaskStage.of(detail?.transactionStatus)
    val taskType: TaskType get() = TaskType.of(detail?.taskModel)
    val recommendMoney: String get() = detail?.hardTaskRecommendBonus ?: ""
    val signUpMoney: String get() = detail?.taskMoney ?: ""

    /**
     * Only an open offer is shared.
     */
    fun isShareable(): Boolean = status == TaskStatus.Normal && stage == TaskStage.Normal
}
