/*
 * Draws one result card from a PhysiqueDataResultBean: the title on top, then a row with the value
 * and unit on the left and a copy icon on the right. A 40dp box with no fill of its own is laid
 * over the right end of the card, and tapping it passes the same bean back through onClick. The
 * rest of the card has no click handler. When onClick is null the box still takes taps but does
 * nothing with them. A preview renders one sample card built with the default type.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.ui.theme.ThemeColor
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColor

/**
 * onClick receives the whole bean rather than only its content text; it defaults to null, so
 * callers that only display results may leave it out.
 */
@Composable
fun PhysiqueDataResultItem(
    data: PhysiqueDataResultBean,
    onClick: ((PhysiqueDataResultBean) -> Unit)? = null
) {
    // Padding comes after background in the chain, so the white rounded fill spans the padded area
    // too. Box draws later children above earlier ones, which is what puts the touch box over the
    // Column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(
                horizontal = 15.dp, vertical = 14.dp
            )
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = data.title,
                style = TextStyle(
                    fontSize = 15f.sp,
                    fontWeight = FontWeight.Medium,
                    color = ThemeTextColor
                )
            )

            Spacer(modifier = Modifier.height(2.5f.dp))

            // SpaceBetween pushes the value group to the start and the icon to the end, so the
            // icon stays at the right edge however long the value text is.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner Row keeps value and unit together as one child for SpaceBetween; with
                // vertical centering, the 15sp unit lines up with the middle of the 22sp value
                // rather than its baseline.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = data.content,
                        style = TextStyle(
                            fontSize = 22f.sp,
                            fontWeight = FontWeight.Medium,
                            color = ThemeColor
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = data.unit,
                        style = TextStyle(
                            fontSize = 15f.sp,
                            fontWeight = FontWeight.Medium,
                            color = ThemeColor
                        )
                    )
                }

                // The icon itself takes no taps; the touch box that follows is centered vertically
                // on the whole padded content area rather than on this row, so its cover over the
                // icon depends on the card's height.
                Image(
                    painter = painterResource(com.lornerel.platform.compose.tools.core.R.mipmap.icon_tool_copy_calculation_result),
                    contentDescription = "复制",
                    modifier = Modifier.size(15.dp)
                )
            }
        }

        // Touch area over the copy icon
        Box(
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.CenterEnd)
                .clickable(
                    onClick = {
                        onClick?.invoke(data)
                    }
                )
        )

    }
}

@Preview
@Composable
fun PhysiqueDataResultItemPreview() {
    // No onClick is passed, so the touch box takes taps without any effect, and type falls back to
    // BMI.
    PhysiqueDataResultItem(
        PhysiqueDataResultBean(
            title = "体表面积简易公式",
            content = "1.83",
            unit = "kg/㎡"
        )
    )
}
