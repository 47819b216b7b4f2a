/*
 * Site guide contract with a title and release time plus inherited routing.
 */
package com.zensavik.dia.common.bean.site.guide;

import com.zensavik.dia.common.bean.site.IBaseDataSign;

public interface ISiteGuide extends IBaseDataSign {
    String getSiteGuideTitle();

    String getSiteGuideTime();
}
