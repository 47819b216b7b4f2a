/*
 * Lets home list beans report a row type code and an id.
 */
package com.zensavik.dia.common.bean.home;

public interface IHomeItemTye {

    int getItemType();
    int getItemId();
}
