/*
 * Serializable record for one product entry: name, description, logo and two integer flags.
 */
package com.zensavik.dia.common.bean.userlogin;

import java.io.Serializable;

@SuppressWarnings("all")
public class ProductListItemBean implements Serializable{

    public String productName;
    public String productDesc;
    public String logo;
    public int isOpen;
    public int showIcon;
}
