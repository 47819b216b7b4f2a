/*
 * Draws a 44dp header row below the status bar: a back button on the left, a centred single-line
 * title, and a feedback button on the right. The back button runs onBack when it is given;
 * otherwise it finishes the hosting Activity. The feedback button only calls onFeedback. The color
 * parameter sets the row background, and textColor tints the title and both icons.
 */
package com.lornerel.platform.compose.base.commonext

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lornerel.platform.compose.base.R
import com.lornerel.platform.compose.base.ui.theme.PageTitleTextStyle
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColor

@Preview
@Composable
fun AppHeaderWidgetPreview() {
    // Only the title is set, so every other parameter keeps its default.
    AppHeaderWidget(title = "暂不考虑")
}

@Composable
fun AppHeaderWidget(
    title: String = "",
    onBack: (() -> Unit)? = null,
    onFeedback: (() -> Unit)? = null,
    color: Color = Color.White,
    textColor: Color = ThemeTextColor,
) {
    val context = LocalContext.current
    // The safe cast gives null when the context is not an Activity itself, and then the default
    // back action does nothing.
    val activity = context as? Activity

    // Modifier order matters here. statusBarsPadding comes first, so the 44dp height and the
    // background both apply inside the inset. The row is therefore inset plus 44dp tall, and the
    // status-bar area is left uncoloured.
    Row(modifier = Modifier
        .fillMaxWidth()
        .statusBarsPadding()
        .height(
            height = 44.dp,
        )
        .background(
            color = color,
        )) {
        //返回
        Box(modifier = Modifier
            .height(44.dp)
            .width(44.dp)
            .clickable {
                // invoke returns Unit when onBack is set, so the Elvis branch runs only when
                // onBack is null.
                onBack?.invoke()
                    ?: run {
                        activity?.finish()
                    }
            },
            contentAlignment = Alignment.Center) {
            Icon(painter = painterResource(id = R.mipmap.icon_arrow_return_ff222222),
                contentDescription = "返回",
                tint = textColor)
        }

        // weight(1f) gives the title all the width between the two equal 44dp boxes, so the
        // centred text stays centred on the row. Long titles are cut with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = title,
            textAlign = TextAlign.Center,
            style = PageTitleTextStyle.copy(
                color = textColor,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        //菜单
        Box(modifier = Modifier
            .height(44.dp)
            .width(44.dp)
            .clickable {
                // With no onFeedback, the tap is still accepted but has no effect.
                onFeedback?.invoke()
            },
            contentAlignment = Alignment.Center) {
            Icon(painter = painterResource(id = R.mipmap.icon_feedback),
                contentDescription = "反馈",
                tint = textColor)
        }
    }
}
