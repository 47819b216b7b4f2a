/*
 * Holds the home-page message; Gson fills these package-private fields by reflection.
 */
package com.zensavik.module.home;

public class HomeMessageBean {

    String content;
    String title;
    long add_time;
}
