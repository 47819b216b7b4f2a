/*
 * Keeps the current user and version in static fields; init only reloads the user through
 * UserBean.get and leaves versionBean untouched.
 */
package com.zensavik.module.common;

public class Global {
    public static UserBean user;
    public static VersionBean versionBean;

    public static void init(){
        initUser();
    }

    public static void initUser(){
        user = UserBean.get();
    }
}
