/*
 * Empty marker event; posting it makes MoneyActivity redraw the balance from Global.user.
 */
package com.zensavik.module.my.money;

public class UpdateUserInfoEvent {
    public UpdateUserInfoEvent() {

    }
}
