/*
 * Epidemic notice contract with a title and time for display, plus inherited routing getters.
 */
package com.zensavik.dia.common.bean.site.epidemic;

import com.zensavik.dia.common.bean.site.IBaseDataSign;

public interface IEpidemicNotice extends IBaseDataSign {
    String getEpidemicNoticeTime();

    String getEpidemicNoticeTitle();
}
