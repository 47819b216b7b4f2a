/*
 * Maps recruitment status codes to labels, and turns a color string into a text color plus a faint
 * tag background.
 */
package site

import android.graphics.Color
import app.ui.theme.ThemeColors
import com.zensavik.dia.common.utils.YLogger

/**
 * 招募状态码值枚举
 */
internal enum class RecruitStatus(
    val code: Int,
    val label: String,
) {

    /**
     * Declaration order differs from code order (ACTIVE_ABORT, code 5, is declared after code 10),
     * so the ordinal cannot stand in for the code.
     */
    UN_START_RECRUIT(1, "尚未招募"),
    RECRUIT_ING(2, "招募中"),
    COMPLETE_RECRUIT(3, "招募完成"),
    COMPLETE(4, "已完成"),
    STOP(6, "被叫停"),
    ETHIC_ABORT(7, "伦理暂停"),
    ETHIC_TERMINATION(8, "伦理终止"),
    ORDER_ABORT(9, "责令暂停"),
    ORDER_TERMINATION(10, "责令终止"),
    ACTIVE_ABORT(5, "主动暂停"),
    ACTIVE_TERMINATION(11, "主动终止"), ;

    companion object RecruitStatusHelper {
        //只需要返回文字颜色和标签背景颜色
        fun parseStatusColors(statusCode: String?): Pair<Int, Int> {
            // A null or unparsable string is logged and falls back to the theme black.
            val statusTextColor = try {
                Color.parseColor(statusCode)
            } catch (e: Exception) {
                YLogger.e("$this getTrialStatusTextColor $statusCode error:$e")
                ThemeColors.black
            }
            // The mask keeps the RGB and cuts the alpha down; for example, an opaque "#FF3366"
            // gives text 0xFFFF3366 and background 0x1AFF3366.
            val shallowColor = 0x1affffff and statusTextColor
            return Pair(statusTextColor, shallowColor)
        }
    }
}
