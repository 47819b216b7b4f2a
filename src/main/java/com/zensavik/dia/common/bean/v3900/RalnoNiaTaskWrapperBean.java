/*
 * Groups tasks into a single-task list and a daily-task list, plus a points tip string.
 */
package com.zensavik.dia.common.bean.v3900;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public class RalnoNiaTaskWrapperBean implements Serializable{

    public List<RalnoNiaTaskBean> singleTasks;
    public List<RalnoNiaTaskBean> dayTasks;
    public String pointsTip;
}
