/*
 * Public-field data holder for a master's profile text and related user and forum ids.
 */
package com.zensavik.module.home.special.master;

public class MasterMainBean {
    public String avatar;
    public String nickname;
    public String teacher_title;
    public String teacher_desc;
    public int user_id;
    public int forum_id;
}
