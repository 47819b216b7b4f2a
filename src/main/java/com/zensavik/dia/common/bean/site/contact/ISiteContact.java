/*
 * Contact contract: read-only text fields plus a settable flag for showing the full responsibility
 * text.
 */
package com.zensavik.dia.common.bean.site.contact;

import java.io.Serializable;

public interface ISiteContact extends Serializable {
    String getResponsibility();

    String getName();

    String getEmail();

    String getPhone();

    String getPosition();

    String getAddress();

    void setResponsibilityShowState(boolean show);

    boolean showAllResponsibility();
}
