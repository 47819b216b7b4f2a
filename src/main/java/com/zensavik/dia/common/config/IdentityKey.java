/*
 * String codes for identity kinds, here only "other"; the annotation is discarded after
 * compilation.
 */
package com.zensavik.dia.common.config;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface IdentityKey {
    /**
     * 其他
     */
    String KEY_IDENTITY_OTHER = "14";
}
