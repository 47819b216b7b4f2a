package com.zensavik.module.tool.subject;

import java.io.Serializable;

//项目实体类
public class SubjectBean implements Serializable {
    /**
     * start_time and end_time are in seconds. The list adapter multiplies them by 1000 for
     * display.
     */
    public int subject_id;
    public String title;//标题
    public String img_url;//封面
    public int category_id;
    public String people_category;//研究对象
    public long start_time;//开始时间
    public long end_time;//结束时间
    public int number;//人数
    public int fee;//报酬
    /**
     * 0, 1 and 2 select the not-started, recruiting and ended icons.
     */
    public int recruiting_status;//招募状态
}
