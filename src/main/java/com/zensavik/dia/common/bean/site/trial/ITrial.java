/*
 * Read contract for trial items: name, status label, color and code, plus routing.
 */
package com.zensavik.dia.common.bean.site.trial;

import com.zensavik.dia.common.bean.site.IBaseDataSign;

public interface ITrial extends IBaseDataSign {
    String getTrialName();

    String getTrialStatusName();

    String getTrialStatusColor();

    int getTrialStatus();
}
