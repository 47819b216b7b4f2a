/*
 * Theme and theme-text colours as ARGB ints; the private constructor prevents creating instances.
 */
package com.zensavik.dia.common.config;

/**
 * 基础色调
 */
public class LorneRelBaseColor {

    /**
     * 应用主题色
     */
    public static final int YYS_APP_THEME = 0xfffe5f00;

    /**
     * App主题色上的文字颜色
     */
    public static final int YYS_APP_THEME_TEXT_COLOR = 0xff222222;

    private LorneRelBaseColor() {

    }
}
