/*
 * Site file entry contract that adds display text and a file URL to the inherited routing getters.
 */
package com.zensavik.dia.common.bean.site.file;

import com.zensavik.dia.common.bean.site.IBaseDataSign;

public interface ISiteFile extends IBaseDataSign {
    String getFileImg();

    String getFileName();

    String getFileDesc();

    String getFileTime();

    String getFileUrl();
}
