/*
 * Carries a status value through EventBus; RegisterActivity posts it with SUCCESS after
 * registration and login complete.
 */
package com.zensavik.module.my.register;

public class RegisterEvent {

    public static int SUCCESS = 1;
    public static int FAILURE = 0;

    public int status;

    public RegisterEvent(){

    }

    public RegisterEvent(int status){
        this.status = status;
    }
}
