/*
 * Draws a full-screen placeholder for screens with nothing to show: an image from
 * R.mipmap.empty_default above a fixed caption, both centered. The caption text is also the
 * image's content description, and HeightSpacer from this package provides the gap between them.
 */
package com.lornerel.platform.compose.base.commonext

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.R

@Composable
fun EmptyStateView() {
    // The outer Box fills all available space, so the Column sits in the middle of the parent
    // rather than at its top-left corner.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 显示图标
            Image(
                painter = painterResource(id = R.mipmap.empty_default),
                contentDescription = "暂无数据"
            )
            // 显示文本
            HeightSpacer(15.dp)
            // The message and color are hard-coded, so every caller shows the same caption.
            Text(
                text = "暂无数据",
                style = TextStyle(
                    color = Color(0xFF666666),
                    fontSize = 16.sp
                )
            )
        }
    }
}

@Preview
@Composable
fun EmptyStateViewPreview() {
    EmptyStateView()
}
