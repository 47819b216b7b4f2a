/*
 * Pairs a type string with the ShareModel used for a web page share.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

/**
 * web页面分享信息
 */
public class WebViewShareModel implements Serializable {

    /**
     * type : 8
     */

    public String type;
    public ShareModel data;
}
