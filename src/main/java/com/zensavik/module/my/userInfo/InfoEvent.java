/*
 * EventBus message carrying one string; the signature screen posts its trimmed text.
 */
package com.zensavik.module.my.userInfo;

/**
 * 个人信息Event--EventBus--传递String
 */
public class InfoEvent {
	public String str;
	public InfoEvent(String str){
		this.str = str;
	}
}
