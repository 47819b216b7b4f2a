/*
 * EventBus message with the chosen role, the free-text description and the type code the status
 * screen posts (0 to 3).
 */
package com.zensavik.module.my.userInfo;

public class InfoIdEvent {
	public String id_name;
	public String other;
	public int identity_type;
	public InfoIdEvent(String idName,String other,int type){
		this.id_name = idName;
		this.other = other;
		this.identity_type = type;
	}
}
