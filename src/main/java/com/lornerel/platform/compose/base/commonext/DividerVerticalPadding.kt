/*
 * Draws a Material Divider with the same padding above and below, in the given colour, 0.5dp thick
 * by default.
 */
package com.lornerel.platform.compose.base.commonext

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 分割线
 */
@Composable
fun DividerVerticalPadding(
    color: Color,
    verticalPadding: Dp,
    thickness: Dp = 0.5.dp,
) {
    // The padding sits outside the line, so the total height is the thickness plus twice
    // verticalPadding.
    Divider(modifier = Modifier.padding(vertical = verticalPadding),
        color = color, thickness = thickness)
}
