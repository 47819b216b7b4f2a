/*
 * One hospital-type filter option; SiteSearchEntity.initParameter turns its code and value into a
 * search parameter.
 */
package com.zensavik.dia.common.bean.site;

import java.io.Serializable;

public class SiteTypeEntity implements Serializable,IScrollText {
    /**
     "code": "recordFlag",
     "type": "2",
     "value": "1",
     "content": "GCP备案"
     */

    public String text;
    public boolean selected;
    public String code;
    public String type;
    public String value;
    public String content;
    public boolean newFlag;

    /**
     * Returns content, not the text field that SiteSearchEntity.getSiteTypeNames joins.
     */
    @Override
    public String getText() {
        return content;
    }
}
