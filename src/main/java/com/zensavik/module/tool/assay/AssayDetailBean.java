/*
 * Full detail of one term; content holds HTML shown by a WebView.
 */
package com.zensavik.module.tool.assay;

/**
 * description: 临床异常解读详情BEAN
 */
public class AssayDetailBean {

    public int abnormal_id;
    public String abnormal_name;
    public String content;
    public long add_time;
}
