/*
 * Serializable public-field entry of name, content, url and two int flags, with no logic.
 */
package com.zensavik.dia.common.bean.site;

import java.io.Serializable;

public class GcpYysDetailInfosBean implements Serializable {
    public int contentFlag;
    public String name;
    public String content;
    public String url;
    public int type;
}
