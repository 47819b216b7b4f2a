/*
 * Renders a row of selectable serum creatinine units: the container puts a fixed label at the
 * start and, at the end, one item per bean in list order. Each item's icon and text colour come
 * from the bean's state. A tap passes that item's bean to the single optional callback shared by
 * all items. Nothing here changes state, so the caller must update the beans and recompose for a
 * new selection to show. Two previews render one item and a container built from
 * createSerumCreatinineValueUnits.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.ui.theme.ThemeColor
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColor
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.SerumCreatinineValueUnitBean
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.createSerumCreatinineValueUnits
import com.lornerel.platform.compose.tools.core.R

@Composable
fun SerumCreatinineUnit(
    unitBean: SerumCreatinineValueUnitBean, onClick: ((SerumCreatinineValueUnitBean) -> Unit)? = null
) {
    // Keyed on onClick and unitBean so the lambda is rebuilt only when either changes; with a null
    // onClick the row still takes clicks but a tap does nothing.
    val clickListener = remember<() -> Unit>(onClick, unitBean) {
        { onClick?.invoke(unitBean) }
    }

    Row(
        modifier = Modifier
            .clickable(onClick = clickListener),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A true state picks the selected icon and ThemeColor text, and false picks the normal
        // icon and ThemeTextColor, so both always change together.
        Image(
            painter = painterResource(
                id = if (unitBean.state) {
                    R.mipmap.icon_tool_role_selected
                } else R.mipmap.icon_tool_role_normal
            ),
            contentDescription = unitBean.unit,
        )

        Spacer(modifier = Modifier.width(7.dp))

        Text(
            text = unitBean.unit,
            color = if (unitBean.state) {
                ThemeColor
            } else {
                ThemeTextColor
            },
            fontSize = 15.sp,
            fontWeight = FontWeight.W500,

            )
    }
}

@Composable
fun SerumCreatinineUnitContainer(
    units: List<SerumCreatinineValueUnitBean>, onClick: ((SerumCreatinineValueUnitBean) -> Unit)? = null
) {

    // SpaceBetween pushes the label to the start and the unit group to the end of this full-width
    // 51dp row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(51.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = "血清肌酐单位",
            color = ThemeTextColor,
            fontSize = 15.sp,
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            for (index in units.indices) {
                val unit = units[index]

                SerumCreatinineUnit(unitBean = unit, onClick = onClick)

                // The gap goes only between items: three units give two 25.5dp spacers, and an
                // empty list leaves only the label.
                if (index != units.size - 1) {
                    Spacer(modifier = Modifier.width(25.5.dp))
                }
            }
        }
    }
}

@Composable
fun SerumCreatinineUnitPreview() {
    // No onClick is passed, so tapping this preview item does nothing.
    SerumCreatinineUnit(
        SerumCreatinineValueUnitBean(
            code = 0,
            unit = "mg/dL",
        )
    )
}


@Composable
fun SerumCreatinineUnitContainerPreview() {
    SerumCreatinineUnitContainer(
        units = createSerumCreatinineValueUnits(),
    )
}
