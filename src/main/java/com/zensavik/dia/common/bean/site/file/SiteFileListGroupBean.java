/*
 * Names a group of files and holds its list of file items in details.
 */
package com.zensavik.dia.common.bean.site.file;

import java.util.List;

public class SiteFileListGroupBean {

    public String fileName;
    public List<SiteFileListBean> details;
}
