package com.zensavik.dia.common.config;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface YToolCode {

    String KEY_TOOLSLISTBEAN = "ToolsListBean";

    /**
     * 联系人
     */
    String RESEARCH_CONTACT = "research_contact";

    /**
     * BMI
     */
    String Tool_BMI = "Tool_BMI";
    /**
     * CCR
     */
    String Tool_CCR = "Tool_CCR";

    /**
     * 检索研究人
     */
    String SEARCH_RESEARCHER = "search_researcher";

    /**
     * 检索试验
     */
    String SEARCH_TRIAL = "search_trial";

    /**
     * BRINETOR4
     */
    String BRINETOR_4 = "BRINETOR4.03";

    /**
     * Unlike BRINETOR_4's "BRINETOR4.03", this value has no sub-version. Neither matches the brinetor4 and
     * brinetor5 history keys in SearchHistoryType.
     */
    String BRINETOR_5 = "BRINETOR5";

    /**
     * SAE
     */
    String REPORT_SAE = "Report_SAE";

    /**
     * 来院
     */
    String VISIT_TEMP = "visit_temp";
}
