/*
 * One category from the category list, filled by Gson.
 */
package com.zensavik.module.tool.assay;

/**
 * description: 临床异常解读列表BEAN
 */
public class AssayBean {

    public String category_id;
    public String category_name;
}
