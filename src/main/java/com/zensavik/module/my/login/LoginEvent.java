/*
 * Carries a login status, LOGIN as 1 or LOGOUT as 0, for EventBus posts.
 */
package com.zensavik.module.my.login;

public class LoginEvent {

   public static int LOGIN=1;
    public static int LOGOUT=0;

    public LoginEvent()
    {

    }
    public LoginEvent(int status)
    {
        this.status=status;
    }
    public int status;
}
