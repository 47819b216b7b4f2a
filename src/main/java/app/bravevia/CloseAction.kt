/*
 * Singleton state value the task-extensions view model emits from postClose.
 */
package app.bravevia

object CloseAction : ModelBase()
