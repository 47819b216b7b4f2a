/*
 * Inserts empty horizontal space of a given width, the side-by-side counterpart of HeightSpacer.
 */
package com.lornerel.platform.compose.base.commonext

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun WidthSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}
