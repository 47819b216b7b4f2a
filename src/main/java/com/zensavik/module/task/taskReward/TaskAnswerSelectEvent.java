/*
 * Declares an empty event type that carries no fields or data.
 */
package com.zensavik.module.task.taskReward;

public class TaskAnswerSelectEvent {
}
