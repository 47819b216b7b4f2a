/*
 * Draws a white rounded card with a bold title above a larger money line in the theme color, and
 * an optional share button on the right. The text column takes weight 1f, so it fills whatever
 * width the share button leaves. When no share callback is passed, the button is not composed and
 * the column spans the whole row. Both strings are shown exactly as given, with no formatting
 * applied here.
 */
package app.manpower.task

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.commonext.click
import com.lornerel.platform.compose.base.ui.theme.Shape8
import com.lornerel.platform.compose.base.ui.theme.ThemeColor
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColor

@Composable
fun TaskBasicInfoTopHeader(
    title: String,
    money: String,
    onShareClick: (() -> Unit)? = null
) {
    // The padding is uneven: 12dp at start and end, 15.5dp at the top and 17dp at the bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = Shape8
            )
            .padding(12.dp, 15.5.dp, 12.dp, 17.dp),
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                modifier = Modifier,
                style = TextStyle(
                    color = ThemeTextColor,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            )
            // This 10.5dp gap is the only spacing between the title and the money line.
            Spacer(modifier = Modifier.height(10.5.dp))
            Text(
                text = money,
                modifier = Modifier,
                style = TextStyle(
                    color = ThemeColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // A null callback means no share button at all, not a disabled one.
        onShareClick?.let {
            TaskShareIconTextBtn(onShareClick = onShareClick)
        }
    }
}

/**
 * Stacks the share icon above a small label and tints both with ThemeColor. Taps go through the
 * project's click extension on the whole column, so a tap on either the icon or the label calls
 * onShareClick.
 */
@Composable
fun TaskShareIconTextBtn(onShareClick: (() -> Unit)) {
    Column(
        modifier = Modifier
            .padding(12.dp, 4.dp, 8.dp, 12.dp)
            .click {
                onShareClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icon_task_share),
            contentDescription = "分享",
            tint = ThemeColor
        )
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = "分享",
            modifier = Modifier,
            style = TextStyle(
                color = ThemeColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
