/*
 * Serializable publisher details, nested in TaskListBean as its user field.
 */
package com.zensavik.module.task;

import java.io.Serializable;

public class TaskUserBean implements Serializable{
    public int user_id;//发布者id
    public String nickname;//用户名称
    public String avatar;//用户头像
}
