/*
 * Lists the two pinning actions, each with a numeric code and a display label.
 */
package hospital

enum class StickyAction(val code: Int, val desc: String) {
    TO_TOP(1, "置顶"),
    CANCEL_TOP(2, "取消置顶")
}
