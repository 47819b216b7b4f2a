/*
 * Wraps content in MaterialTheme with the app palette, typography and shapes. It then overrides
 * density so layouts scale with screen width, and turns off click indication for everything
 * inside.
 */
package com.lornerel.platform.compose.base.ui.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

private val YYSLightColorPalette = lightColors(
    primary = ThemeColor,
)

@Composable
fun YYSTheme(content: @Composable () -> Unit) {
    //实现按屏幕宽度适配的功能
    val baseFullDpScreenWidth = 375
    val currentDensity = LocalDensity.current
    val dpi = currentDensity.fontScale
    val densityDpi = LocalContext.current.resources.displayMetrics.widthPixels
    // Density is screen width in pixels divided by 375, so 375 dp always spans the full width. For
    // example, a 1080 px wide screen gives a density of 2.88. The system font scale is kept.
    val curDensity = Density(densityDpi / baseFullDpScreenWidth.toFloat(), dpi)
    MaterialTheme(
        colors = YYSLightColorPalette,
        typography = Typography,
        shapes = Shapes,
    ) {
        // These values are provided inside MaterialTheme so they override the ones MaterialTheme
        // sets for its content, including its ripple indication.
        androidx.compose.runtime.CompositionLocalProvider(
            LocalIndication provides NoIndication,
            LocalDensity provides curDensity,
            content = content,
        )
    }
}
