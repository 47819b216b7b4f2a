package status

/**
 * 中心试验列表的招募状态分页，code 为接口的状态参数（0 为全部）
 */
enum class TrialStatus(val code: Int, val desc: String) {
    ALL(0, "全部"),
    RECRUIT_ING(2, "招募中"),
    UN_START_RECRUIT(1, "尚未招募"),
    COMPLETE_RECRUIT(3, "招募完成");

    companion object {
        fun fromCode(code: Int): TrialStatus = values().firstOrNull { it.code == code } ?: ALL
    }
}
