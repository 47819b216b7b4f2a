/*
 * A named group whose task list feeds a nested TaskAdapter.
 */
package ralnonia.task

class TaskGroup(val groupName: String, val taskList: MutableList<TaskData>) {
}
