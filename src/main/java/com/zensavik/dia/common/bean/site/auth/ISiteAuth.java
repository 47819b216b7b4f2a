/*
 * Common accessors shared by department and specialty certification beans.
 */
package com.zensavik.dia.common.bean.site.auth;

public interface ISiteAuth {

    String getTitle();

    String getUrl();

    String getTime();

    String getDepartmentId();

}
