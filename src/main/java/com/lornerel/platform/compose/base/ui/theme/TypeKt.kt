/*
 * Base and SOS Material typographies, plus standalone text styles for page titles and for 15 sp
 * body text in dark, 666 and 999 greys.
 */
package com.lornerel.platform.compose.base.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Set of Material typography styles to start with
val Typography = Typography(
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
    )
)

//SOS主题
val SosTypography = Typography(
    button = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
    )
)

/**
 * The colour is set in the style itself, so Text using it ignores LocalContentColor unless a
 * colour is passed explicitly.
 */
val PageTitleTextStyle = TextStyle(
    color = ThemeTextColor,
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 20.sp
)

/**
 * Under YYSTheme, sp sizes are converted using its width-based density, so text scales with screen
 * width as well as with the user's font scale.
 */
val NormalTextStyle = TextStyle(
    color = ThemeTextColor,
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp
)
/**
 * Uses Medium rather than Bold weight. Size and colour match NormalTextStyle.
 */
val BoldTextStyle = TextStyle(
    color = ThemeTextColor,
    fontWeight = FontWeight.Medium,
    fontSize = 15.sp
)

val Normal666TextStyle = TextStyle(
    color = ThemeTextColorFF666666,
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp
)

val Normal999TextStyle = TextStyle(
    color = ThemeTextColorFF999999,
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp
)
