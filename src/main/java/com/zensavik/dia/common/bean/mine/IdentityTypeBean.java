/*
 * Describes one identity type option with a selection flag that starts false.
 */
package com.zensavik.dia.common.bean.mine;

public class IdentityTypeBean {

    public String code;
    public int id;
    public int sort;
    public String typeCode;
    public String name;
    public boolean isSelect;

    {
        isSelect = false;
    }



}
