/*
 * Serializable pair of a money amount and a friend's nickname.
 */
package com.zensavik.module.my.money;

import java.io.Serializable;

public class InviteLogBean implements Cloneable, Serializable {
    public float money;
    public String friend_nickname;
}
