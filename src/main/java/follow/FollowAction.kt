package follow

/**
 * 关注操作，code 为关注接口的最后一段
 */
enum class FollowAction(val code: Int) {
    FOLLOW(1),
    UN_FOLLOW(0)
}
