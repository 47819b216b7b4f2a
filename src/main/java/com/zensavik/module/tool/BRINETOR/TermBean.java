package com.zensavik.module.tool.BRINETOR;

/**
 * Gson maps fields by name. brinetor_id stays a String.
 */
public class TermBean {
    public String term_en;
    public String brinetor_id;
    public String term_cn;
    public String term_jp;

}
