package pribefen

import com.lornerel.manpower.supply.compose.bean.DisregardedInfoBean

/**
 * The "not interested" page: the reasons offered (two to a row), the one picked, the remark for
 * "other", and whether it can be sent.
 */
data class PribeFenState(
    val id: String = "",
    val source: String = "",
    val reasons: List<DisregardedInfoBean> = emptyList(),
    val selectedReason: DisregardedInfoBean? = null,
    val remark: String = "",
    val isRemarkValid: Boolean = false,
    val isKeyboardVisible: Boolean = false,
    val submitted: Boolean = false,
    val title: String = "暂不考虑这个任务",
    val desc: String = "请告诉我们原因，我们会为您推荐更合适的任务",
) {
    val reasonRows: List<List<DisregardedInfoBean>> get() = reasons.chunked(2)
    val showRemarkInput: Boolean get() = selectedReason?.isOtherReason() == true
    val canSubmit: Boolean get() = selectedReason != null && isRemarkValid
}
