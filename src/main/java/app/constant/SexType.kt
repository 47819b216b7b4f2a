package app.constant

import com.zensavik.dia.common.bean.userinfo.SexEnum

/**
 * The sexes a user can pick, as shown (value) and as sent (code).
 */
enum class SexType(val code: Int, val value: String) {
    MAN(SexEnum.man.code, SexEnum.man.desc),
    WOMAN(SexEnum.women.code, SexEnum.women.desc);

    companion object {
        /** The code of the shown text; other text gives SexEnum.none's code. */
        fun codeOf(value: String): Int = values().firstOrNull { it.value == value }?.code ?: SexEnum.none.code
    }
}
