/*
 * Draws a full-width pill button with bold white centered text and an optional click callback,
 * plus a preview rendering it with the default size and theme color.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.ui.theme.ThemeColor

@Composable
@Preview(showBackground = false)
fun MyButtonPreview() = MyButton(text = "计算")

@Composable
fun MyButton(
    text: String,
    height: Int = 42,
    buttonColor: Color = ThemeColor,
    onClickListener: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .background(buttonColor, RoundedCornerShape((height / 2f).dp))
            .clickable {
                onClickListener?.invoke()
            },
        contentAlignment = Alignment.Center
    ) {
        // Text color and size are fixed; only the background color and height are configurable.
        Text(
            text = text,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
