/*
 * Shows a busy indicator over the whole available area. A full-size Box takes taps, and at its
 * center a 72 dp square, drawn with the Shape4 shape, holds a CircularProgressIndicator.
 */
package com.lornerel.platform.compose.base.commonext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lornerel.platform.compose.base.ui.theme.Shape4

@Composable
fun LoadingView() {
    // Inside a Box or other stack, place this after the content it should cover, or that content
    // stays on top and still gets taps.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // 拦截整个区域的点击，防止穿透
            },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(Color(0xB3000000), Shape4),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the indicator spins with no end instead of showing a
            // fraction done.
            CircularProgressIndicator()
        }
    }
}

@Preview
@Composable
fun LoadingViewPreview() {
    LoadingView()
}
