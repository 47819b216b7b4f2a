/*
 * Singleton state value the task-extensions view model emits from postFeedback.
 */
package app.bravevia

object FeedbackAction : ModelBase()
