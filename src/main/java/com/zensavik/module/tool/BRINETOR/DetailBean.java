package com.zensavik.module.tool.BRINETOR;

/**
 * Gson fills fields by name, so each name must match its JSON key. The grade fields cover levels
 * 1–5 in en, cn and jp. Unlike TermBean, brinetor_id here is an int.
 */
public class DetailBean {
    public String meddra_code;
    public String sign_en;
    public String sign_cn;
    public int brinetor_id;
    public String grade_en_1;
    public String soc_cn;
    public String grade_jp_4;
    public String grade_jp_3;
    public String grade_jp_2;
    public String grade_jp_1;
    public String soc_en;
    public String grade_en_5;
    public String grade_en_4;
    public String grade_en_3;
    public String soc_jp;
    public String term_en;
    public String term_cn;
    public String term_jp;
    public String grade_en_2;
    public String grade_jp_5;
    public String grade_cn_4;
    public String grade_cn_3;
    public String grade_cn_5;
    public String grade_cn_2;
    public String grade_cn_1;
    public String term_definition_jp;
    public String term_definition_cn;
    public String term_definition_en;


}
