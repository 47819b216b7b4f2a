/*
 * Site news item contract with display strings for the site and the post, plus the inherited
 * routing getters.
 */
package com.zensavik.dia.common.bean.site.dynamics;

import com.zensavik.dia.common.bean.site.IBaseDataSign;

public interface ISiteDynamic extends IBaseDataSign {
    String getSiteName();

    String getSiteLogo();

    String getDynamicDesc();

    String getTime();

    String getDynamicImg();

    String getHospitalId();

    String getDynamicTitle();
}
