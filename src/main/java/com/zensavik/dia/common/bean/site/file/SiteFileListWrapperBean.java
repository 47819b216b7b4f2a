/*
 * Holds a count together with one file item in data.
 */
package com.zensavik.dia.common.bean.site.file;

public class SiteFileListWrapperBean {
    public int count;
    public SiteFileListBean data;
}
