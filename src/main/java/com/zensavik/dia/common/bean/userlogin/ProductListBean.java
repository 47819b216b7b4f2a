/*
 * Serializable holder for a product list that arrives as a single string.
 */
package com.zensavik.dia.common.bean.userlogin;

import java.io.Serializable;

@SuppressWarnings("all")
public class ProductListBean implements Serializable {

    public String product_list;

}
