/*
 * Groups tool entries under a section name; not Serializable, unlike ToolsHomeV5000Bean.
 */
package com.zensavik.dia.common.bean.tools;

import java.util.List;

public class ToolsHomeBean {

    public List<ToolsListBean> list;
    public String name;
}
