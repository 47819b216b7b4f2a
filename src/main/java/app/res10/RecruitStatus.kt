/*
 * Enumerates recruitment states, each pairing a numeric code with a Chinese label, and exposes
 * only the code.
 */
package app.res10

//招募状态
enum class RecruitStatus(
    private val code: Int,
    private val label: String
) {
    ALL(0, "全部"),
    UN_START_RECRUIT(1, "尚未招募"),
    RECRUIT_ING(2, "招募中"),
    COMPLETE_RECRUIT(3, "招募完成"),
    COMPLETE(4, "已完成"),
    ACTIVE_ABORT(5, "主动暂停")
    ;

    fun getCode() = code
}
