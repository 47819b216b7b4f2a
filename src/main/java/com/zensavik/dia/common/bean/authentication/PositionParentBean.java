/*
 * Serializable position group with an id, a title image URL and child positions; name starts as
 * "".
 */
package com.zensavik.dia.common.bean.authentication;

import java.io.Serializable;
import java.util.List;

public class PositionParentBean implements Serializable {
    public int id;
    public String name;
    public String titleUrl = "";
    public List<PositionBean> childList;

    public PositionParentBean() {
        name = "";
    }

}
