/*
 * Pairs a list of track entries with a count of unselected tasks.
 */
package com.zensavik.module.my.myTask;

import java.util.List;

public class TaskNoticeBean {

    public List<TaskTrackBean> list;
    public int unselected_task_count;

}
