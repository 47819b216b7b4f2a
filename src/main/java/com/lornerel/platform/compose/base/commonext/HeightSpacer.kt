/*
 * Inserts empty vertical space of a given height, such as the gap between image and caption in
 * EmptyStateView.
 */
package com.lornerel.platform.compose.base.commonext

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun HeightSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
