/*
 * Serializable home payload holding one product plus a list of thank-you letters, each with sender
 * name, avatar and message text.
 */
package com.zensavik.dia.common.bean.tools;

import com.zensavik.dia.common.bean.shop.ProductDetailBean;

import java.io.Serializable;
import java.util.List;

public class JalneRaHomeInfoBean implements Serializable {
    public ProductDetailBean product;
    public List<LetterOfThanksBean> letterOfThanks;

    public static class LetterOfThanksBean implements Serializable {
        public String name;
        public String avatar;
        public String thanksContent;
    }
}
