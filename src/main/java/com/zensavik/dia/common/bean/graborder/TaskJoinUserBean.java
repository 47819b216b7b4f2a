/*
 * Avatar, id and nickname of one task participant; the text fields default to empty.
 */
package com.zensavik.dia.common.bean.graborder;

import java.io.Serializable;

public class TaskJoinUserBean implements Serializable {

    public String avatar="";
    public int id;
    public String nickname="";

}
