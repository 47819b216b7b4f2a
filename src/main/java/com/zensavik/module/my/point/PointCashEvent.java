/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.zensavik.module.my.point;

public class PointCashEvent {
}
