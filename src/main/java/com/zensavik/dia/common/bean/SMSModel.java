/*
 * Holds a single string field, pictureTokenImage, for the SMS code flow.
 */
package com.zensavik.dia.common.bean;

/**
 * 短信验证码
 */

public class SMSModel {
	public String pictureTokenImage;
}
