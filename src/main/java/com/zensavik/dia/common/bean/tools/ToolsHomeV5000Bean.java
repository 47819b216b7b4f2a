/*
 * Serializable tool section: name, code and its tool entries.
 */
package com.zensavik.dia.common.bean.tools;

import java.io.Serializable;
import java.util.List;

public class ToolsHomeV5000Bean implements Serializable {

    public String name;
    public String code;
    public List<ToolsListBean> tools;
}
