/*
 * Task row statuses, each with the label TaskAdapter shows on the action button.
 */
package ralnonia.task

enum class TaskStatus(private val code:Int,val desc: String) {
    TO_FINISH(1, "去完成"),
    GET_IT_NOW(2, "立即领取"),
    COMPLETED(3, "已完成"),
    NONE(0, "")
}
