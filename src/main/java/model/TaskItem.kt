package model

/**
 * One entry of a task's information: a heading and its text.
 */
data class TaskItem(val title: String = "", val content: String = "")
