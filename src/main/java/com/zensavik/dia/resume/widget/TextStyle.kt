/*
 * Supplies default title, subtitle and divider colors and text sizes that implementers can
 * override one by one.
 */
package com.zensavik.dia.resume.widget

import android.graphics.Color

interface TextStyle {
    fun titleColor(): Int = Color.parseColor("#ff222222")
    fun titleSize(): Float = 17f
    fun subTitleColor(): Int = Color.parseColor("#ff666666")
    fun subTitleSize(): Float = 16f
    fun dividerColor(): Int = Color.parseColor("#ffcccccc")
}
