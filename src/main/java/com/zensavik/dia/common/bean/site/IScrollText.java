/*
 * Contract for items that supply one text string via getText.
 */
package com.zensavik.dia.common.bean.site;

public interface IScrollText {

    String getText();
}
