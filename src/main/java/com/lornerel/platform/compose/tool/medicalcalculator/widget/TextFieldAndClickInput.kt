/*
 * Draws a full-width bordered row with a label on the left and a stepper on the right, made of a
 * minus icon, a single-line text field and a plus icon. The caller owns all state: the field shows
 * currentValue and passes each edit to onValueChange, and icon taps go to onClick with true for
 * increase and false for decrease. Each icon's selected flag picks its image and also decides
 * whether a tap is reported.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.ui.theme.ThemeColor
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColor
import com.lornerel.platform.compose.tools.core.R

/**
 * Passes every value and callback unchanged to IncreaseAndDecreaseInput. Both selection flags are
 * required here, unlike the stepper's defaults.
 */
@Composable
fun TextFieldAndClickInput(
    leftText: String,
    currentValue: String,
    onValueChange: (String) -> Unit,
    onClick: (Boolean) -> Unit,
    isDecreaseSelected: Boolean,
    isIncreaseSelected: Boolean,
) {
    // Modifier order matters. The first padding sits outside the border, so the 55.5 dp height
    // minus 5 dp top and bottom leaves a 45.5 dp bordered box. The later 10 dp padding insets the
    // content from that border.
    Row(modifier = Modifier.fillMaxWidth().height(55.5.dp)
        .padding(top = 5.dp, bottom = 5.dp)
        .border(0.5.dp, Color(0xFFEAEAEA), RoundedCornerShape(8.dp))
        .padding(start = 10.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween){
        // SpaceBetween keeps this label at the start and the stepper at the end.
        Text(text = leftText, fontSize = 15.sp, color = ThemeTextColor)
        IncreaseAndDecreaseInput(currentValue =currentValue,
            onValueChange=onValueChange,
            onClick = onClick,
            isDecreaseSelected = isDecreaseSelected,
            isIncreaseSelected = isIncreaseSelected,)
    }
}

/**
 * Both flags are true, so both icons show their selected image; the callbacks do nothing.
 */
@Preview
@Composable
fun TextFieldAndClickInputPreview() {
    TextFieldAndClickInput(leftText = "年龄（岁）",
        currentValue = "1",
        onValueChange = {},
        onClick = {},
        isDecreaseSelected = true,
        isIncreaseSelected = true,
    )
}

/**
 * When a flag keeps its false default, that icon shows its normal image and its taps are ignored.
 */
@Composable
fun IncreaseAndDecreaseInput(
    currentValue: String,
    onValueChange: (String) -> Unit,
    onClick: (Boolean) -> Unit,
    isDecreaseSelected: Boolean = false,
    isIncreaseSelected: Boolean = false,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // decrease
        Image(
            painter = painterResource(if (isDecreaseSelected) R.mipmap.icon_decrease_selected else R.mipmap.icon_decrease_normal),
            contentDescription = "减少",
            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp).clickable {
                // Tapping an unselected icon still runs clickable, but nothing reaches onClick.
                if (isDecreaseSelected) {
                    onClick(false)
                }
            }
        )

        // value
        BasicTextField(
            value = currentValue,
            onValueChange = onValueChange,
            modifier = Modifier.width((56.5).dp).border(0.5.dp, Color(0xFFDDDDDD), RoundedCornerShape(1.dp)).padding(top = 3.5.dp, bottom = 3.5.dp).align(Alignment.CenterVertically),
            textStyle = TextStyle(color = ThemeTextColor, fontSize = 15.sp, textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(ThemeColor),
        )

        // increase
        Image(
            painter = painterResource(if (isIncreaseSelected) R.mipmap.icon_increase_selected else R.mipmap.icon_increase_normal),
            contentDescription = "增加",
            modifier = Modifier.padding(start = 12.dp, top = 6.dp, bottom = 6.dp).clickable {
                // Same gate as the decrease icon. This icon has no end padding, so it lines up
                // with the row's 10 dp inner padding.
                if (isIncreaseSelected) {
                    onClick(true)
                }
            }
        )
    }
}
