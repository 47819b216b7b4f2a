/*
 * Draws a row of equal-width tabs on a rounded grey track and highlights the tab at selectedIndex
 * with a white background and bold text. The selection is not stored here. The caller passes
 * selectedIndex, receives taps through onTabSelected, and must recompose with the new index for
 * the highlight to move.
 */
package compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.ui.theme.BoldTextStyle
import com.lornerel.platform.compose.base.ui.theme.Normal666TextStyle
import com.lornerel.platform.compose.base.ui.theme.Shape2

/**
 *
 * (“任务进度”,“任务信息”),
 */
@Composable
fun TaskTabs(
    selectedIndex: Int,
    onTabSelected: ((Int) -> Unit)? = null,
    tabs: List<String> = listOf("任务进度", "任务信息")
) {
    // Padding is applied after the background, so 3.5 dp of the grey track shows around the tabs.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(41.5f.dp)
            .background(Color(0xFFF7F7F7), Shape2)
            .padding(3.5f.dp)
    ) {
        // Each tab gets weight 1f, so two tabs split the width evenly. If selectedIndex is outside
        // the list's indices, no tab is highlighted and every tab fires the callback.
        for ((index, tab) in tabs.withIndex()) {
            val fontStyle = if (index == selectedIndex) {
                BoldTextStyle.copy(
                    fontSize = 14.sp
                )
            } else {
                Normal666TextStyle.copy(
                    fontSize = 14.sp
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .let {
                        // Only the selected tab gets the white Shape2 background, and it is added
                        // before clickable.
                        if (index == selectedIndex) {
                            it.background(Color.White, Shape2)
                        } else {
                            it
                        }
                    }
                    .clickable(
                        onClick = {
                            if (selectedIndex != index) {
                                // Taps on the tab that is already selected are ignored, and with a
                                // null callback no tap does anything.
                                onTabSelected?.invoke(index)
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = tab,
                    style = fontStyle
                )
            }
        }
    }
}
