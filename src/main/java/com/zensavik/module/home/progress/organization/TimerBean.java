/*
 * One enrolled subject in a center's enrolment list, with number, name and enrolment date stored
 * as strings.
 */
package com.zensavik.module.home.progress.organization;

public class TimerBean {
    public String number;
    public String name;
    public String baseline;//入组日期
}
