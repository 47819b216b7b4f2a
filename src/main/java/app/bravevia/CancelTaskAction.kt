/*
 * Singleton state value the task-extensions view model emits for a cancel request.
 */
package app.bravevia

object CancelTaskAction : ModelBase()
