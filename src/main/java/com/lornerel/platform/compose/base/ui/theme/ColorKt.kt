/*
 * Shared ARGB colour constants. Names with a hex suffix repeat their own value, so changing the
 * value means renaming the constant too.
 */
package com.lornerel.platform.compose.base.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val ThemeColor = Color(0xFFED5824)
val ThemeTextColor = Color(0xFF222222)
val ThemeTextColorFF999999 = Color(0xFF999999)
val ThemeTextColorFF666666 = Color(0xFF666666)
val ThemeTextColorFFF4F4F4 = Color(0xFFF4F4F4)
val DividerFFEBEBEB = Color(0xFFEBEBEB)
val DividerFFD9D9D9 = Color(0xFFD9D9D9)
/**
 * The alpha byte 0x33 (51 of 255) makes this grey about 20% opaque.
 */
val Divider33979797 = Color(0x33979797)
val BgFFF8F8F8 = Color(0xFFF8F8F8)
