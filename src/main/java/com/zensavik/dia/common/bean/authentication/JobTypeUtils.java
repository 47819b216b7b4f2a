/*
 * Holds the four identification codes, 1 enterprise, 2 hospital, 3 student and 4 other, that
 * PersonalAuthenticationJob.getTagType returns, plus a JobType annotation with source retention.
 */
package com.zensavik.dia.common.bean.authentication;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JobTypeUtils {
    /**
     * Source retention means the compiler discards it from class files; it declares no members.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface JobType {
    }

    /**
     * 认证身份：1，产商/企业，KEY_IDENTIFICATION_TYPE_ENTERPRISE =1
     */
    public static final int KEY_IDENTIFICATION_TYPE_ENTERPRISE = 1;

    /**
     * 认证身份：2，医院，KEY_IDENTIFICATION_TYPE_HOSPITAL = 2
     */
    public static final int KEY_IDENTIFICATION_TYPE_HOSPITAL = 2;

    /**
     * 认证身份：3，学生，KEY_IDENTIFICATION_TYPE_STUDENT = 3
     */
    public static final int KEY_IDENTIFICATION_TYPE_STUDENT = 3;

    /**
     * 认证身份：4，其他（其他标签值）KEY_IDENTIFICATION_TYPE_OTHER = 4
     */
    public static final int KEY_IDENTIFICATION_TYPE_OTHER = 4;


}
