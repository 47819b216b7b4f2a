package follow

/**
 * 关注对象的类型，code 为关注接口中的 type
 */
enum class FollowTargetType(val code: Int) {
    HOSPITAL(1),
    DOCTOR(2),
    TRIAL(4)
}
