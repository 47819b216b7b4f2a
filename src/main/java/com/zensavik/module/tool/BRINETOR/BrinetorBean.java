package com.zensavik.module.tool.BRINETOR;

/**
 * One BRINETOR category with its soc text in English, Chinese and Japanese.
 */
public class BrinetorBean {
    public String category_id;
    public String soc_en;
    public String soc_cn;
    public String soc_jp;

    @Override
    public String toString() {
        return "BrinetorBean{" +
                "category_id='" + category_id + '\'' +
                ", soc_en='" + soc_en + '\'' +
                ", soc_cn='" + soc_cn + '\'' +
                ", soc_jp='" + soc_jp + '\'' +
                '}';
    }
}
