/*
 * Read contract for profession-and-doctor rows: display getters and a header flag on top of
 * IBaseDataSign.
 */
package com.zensavik.dia.common.bean.site.professions;

import com.zensavik.dia.common.bean.site.IBaseDataSign;

public interface IBraveTixProfessionAndDoctor extends IBaseDataSign {
    String getProfessionName();

    String getAvatar();

    String getDoctorName();

    String getPosition();

    String getBackupNo();

    boolean isHeader();
}
