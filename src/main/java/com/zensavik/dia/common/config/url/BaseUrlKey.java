/*
 * Source-only annotation whose two string constants name base URL keys; it is dropped at compile
 * time.
 */
package com.zensavik.dia.common.config.url;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface BaseUrlKey {

     String BASE_URL_LORNEREL = "lornerel";

     String BASE_URL_TRIALFIELD = "trialfield";
}
