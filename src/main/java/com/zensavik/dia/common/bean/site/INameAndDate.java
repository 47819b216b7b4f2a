/*
 * Contract for items that supply a name string and a date string.
 */
package com.zensavik.dia.common.bean.site;

public interface INameAndDate {
    String getItemName();

    String getItemDate();
}
