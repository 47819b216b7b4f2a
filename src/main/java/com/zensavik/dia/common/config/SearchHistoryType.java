package com.zensavik.dia.common.config;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface SearchHistoryType {
    /**
     * 药物不良反应术语
     */

    String BRINETOR4_TYPE = "brinetor4";

    /**
     * brinetor4 and brinetor5 keep search history for the two term versions apart.
     */
    String BRINETOR5_TYPE = "brinetor5";

    /**
     * 寻找研究者--搜索类型的 key
     */
    String KEY_FIND_DOCTOR_TYPE = "find_doctor_type";
}
