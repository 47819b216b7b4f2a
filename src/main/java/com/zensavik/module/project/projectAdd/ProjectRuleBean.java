/*
 * A serializable visit rule, passed between activities in Intent extras and turned into JSON by
 * Gson when the project is saved.
 */
package com.zensavik.module.project.projectAdd;

import java.io.Serializable;

/**
 * 建立访视流程
 */

public class ProjectRuleBean implements Serializable{
    public int rule_id;
    public String number;
    //访视日期类型
    public String baseline_interval_category;
    //访视日期
    public int baseline_interval;
    //容差天数
    public int visit_window;
    //容差天数类型
    public int visit_window_category;
    //是否要删除
    public int is_delete;
}
