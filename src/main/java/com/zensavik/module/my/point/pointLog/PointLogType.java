/*
 * Filters for the log tabs: all entries, income only, expense only.
 */
package com.zensavik.module.my.point.pointLog;

public enum PointLogType {
    PAY_ALL, PAY_IN, PAY_OUT;
}
