/*
 * Builds the serum creatinine entry card from a numeric text field and a unit row, keeping no
 * state of its own. SerumCreatinineValue stacks a label, InputSerumCreatinineValue, a divider and
 * SerumCreatinineUnitContainer inside a bordered column. Typed text leaves through onValueChange
 * and unit choices through onUnitChange. The caller must pass the new text back as value, because
 * the field shows only what it is given. Two previews render each composable with fixed sample
 * data.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornerel.platform.compose.base.ui.theme.ThemeColor
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColor
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColorFF999999
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.SerumCreatinineValueUnitBean
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.createSerumCreatinineValueUnits

/**
 * Stateless input: the field displays value and reports each edit through onValueChange without
 * storing it, so if the caller ignores the callback the text never changes.
 */
@Composable
fun InputSerumCreatinineValue(
    // 用于通知父级状态变化
    onValueChange: (String) -> Unit,

    // 作为状态参数传递
    value: String = ""
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(51.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // KeyboardType.Number only picks the soft keyboard and does not filter input, so the
        // caller can receive empty or non-numeric strings.
        BasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = onValueChange,
            textStyle = TextStyle(
                color = ThemeTextColor,
                fontSize = 25.sp,
                fontWeight = FontWeight.Normal
            ),

            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,// 设置为单行模式
            maxLines = 1,     // 限制最大行数
            cursorBrush = SolidColor(ThemeColor),
            decorationBox = { it ->
                // 垂直居中，左对齐；内容为空时显示占位提示
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
                    // The placeholder checks the hoisted value, not the field's internal text, so
                    // it disappears once the caller passes back any character, for example "9".
                    if (value.isEmpty()) {
                        Text(
                            "请输入",
                            style = TextStyle(color = ThemeTextColorFF999999, fontSize = 15.sp)
                        )
                    }
                    // it() draws the editable text and cursor; without it only the placeholder
                    // would show and typed text would be invisible.
                    it()
                }
            }
        )
    }
}

@Composable
@Preview(showBackground = false, device = Devices.PIXEL_2)
fun InputSerumCreatinineValuePreview() {
    // Passing "999" hides the placeholder so the preview shows the filled state.
    InputSerumCreatinineValue(
        onValueChange = {},
        value = "999"
    )
}


/**
 * Passes value and onValueChange to the input, and units and onUnitChange unchanged to
 * SerumCreatinineUnitContainer; it holds no selection itself.
 */
@Composable
fun SerumCreatinineValue(
    // 用于通知父级状态变化
    units: List<SerumCreatinineValueUnitBean>,
    onUnitChange: (SerumCreatinineValueUnitBean) -> Unit,
    onValueChange: (String) -> Unit,
    // 作为状态参数传递
    value: String = ""
) {
    // The first padding adds outer vertical spacing before the border is drawn, and the padding
    // after border insets the content inside it; swapping their order would move the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 5.dp)
            .border(
                0.5.dp, Color(0xFFEAEAEA),
                RoundedCornerShape(8.dp)
            )
            .padding(start = 10.dp, top = 13.5.dp, end = 10.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("血清肌酐数值", color = ThemeTextColor, fontSize = 15.sp)

        InputSerumCreatinineValue(
            onValueChange,
            value
        )
        Divider(color = Color(0xFFEAEAEA), thickness = 0.5.dp)
        SerumCreatinineUnitContainer(units, onUnitChange)
    }
}

@Composable
@Preview(showBackground = false, device = Devices.PIXEL_2)
fun SerumCreatinineValuePreview() {
    // value keeps its default "", so this preview shows the placeholder.
    SerumCreatinineValue(
        units = createSerumCreatinineValueUnits(),
        onUnitChange = {},
        onValueChange = {}
    )
}
