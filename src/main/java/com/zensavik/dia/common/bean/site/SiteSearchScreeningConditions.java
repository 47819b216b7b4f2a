/*
 * Lists the int values allowed for SiteSearchEntity.filterType. Source retention keeps the
 * annotation only at compile time.
 */
package com.zensavik.dia.common.bean.site;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 记录过滤条件
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface SiteSearchScreeningConditions
{
    int LOCATION = 0;
    int MAJOR = 1;
    int SITE_TYPE = 2;
}
