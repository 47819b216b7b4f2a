/*
 * One term from a category list or search result.
 */
package com.zensavik.module.tool.assay;

/**
 * description: 临床异常解读名词Bean
 */
public class AssayTermBean {

    public String abnormal_id;
    public String abnormal_name;
}
