/*
 * Builds default-family typefaces at a given weight: from Android P, Typeface.create applies the
 * numeric weight from YYSFontWeight, while older versions can only choose between normal and bold.
 * Each property read calls getTypeface again.
 */
package com.lornerel.platform.yysui.yyswebview.extensions.filechooser

import android.graphics.Typeface
import android.os.Build

/**
 * 提供字体有关兼容方案
 */
object FontCompact {

    /**
     * 中等字重字体
     */
    val mediumTypeface: Typeface
        get() {
            return getTypeface(YYSFontWeight.Medium)
        }

    /**
     * 半粗字体
     */
    val semiBoldTypeface: Typeface
        get() {
            return getTypeface(YYSFontWeight.SemiBold)
        }

    /**
     * 正常字体
     */
    val normalTypeface: Typeface
        get() {
            return getTypeface(YYSFontWeight.Normal)
        }

    private fun getTypeface(fontWeight: YYSFontWeight): Typeface {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Typeface.create(null, fontWeight.weight, false)
        }

        // Below P, Medium and SemiBold fall back to bold, while Thin through Normal map to normal.
        val style = when (fontWeight) {
            YYSFontWeight.Thin,
            YYSFontWeight.ExtraLight,
            YYSFontWeight.Light,
            YYSFontWeight.Normal -> Typeface.NORMAL
            else -> Typeface.BOLD
        }
        return Typeface.defaultFromStyle(style)

    }
}
