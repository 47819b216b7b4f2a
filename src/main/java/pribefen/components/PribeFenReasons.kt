/*
 * Builds a white card for picking a reason. PribeFenReasons draws each row of data.reasonRows
 * through PribeFenReasonItemContainer, which lays its reasons out as equal-width
 * PribeFenReasonItem chips, and then adds InputOtherRemark. No selection or text is stored here:
 * taps go to onClick and edits go to onValueChange. The highlight follows data.selectedReason, so
 * the caller must update PribeFenState before a tap or a keystroke shows.
 */
package pribefen.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pribefen.PribeFenState
import com.lornerel.manpower.supply.compose.bean.DisregardedInfoBean
import com.lornerel.platform.compose.base.ui.theme.NormalTextStyle
import com.lornerel.platform.compose.base.ui.theme.Normal999TextStyle
import com.lornerel.platform.compose.base.ui.theme.Shape8
import com.lornerel.platform.compose.base.ui.theme.ThemeColor

@Composable
fun InputOtherRemark(data: PribeFenState, onValueChange: (String) -> Unit) {
    // The field is only composed while data.showRemarkInput is true, and toggling it expands and
    // fades the box in or shrinks and fades it out.
    AnimatedVisibility(
        data.showRemarkInput,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        // The field is controlled: it shows data.remark and only reports edits, so typed text
        // appears once the caller writes it back. The bottom padding comes before the background,
        // so the grey box ends 14dp above the field's outer edge.
        BasicTextField(
            data.remark,
            onValueChange,
            Modifier
                .fillMaxWidth()
                .height(163.5.dp)
                .padding(bottom = 14.dp)
                .background(Color(0xFFF8F8F8), Shape8)
                .padding(15.5.dp),
            textStyle = NormalTextStyle,
            cursorBrush = SolidColor(Color(0xFFED5824)),
            decorationBox = { innerTextField ->
                Box(Modifier.fillMaxWidth().height(163.5.dp)) {
                    // Placeholder while no remark has been typed
                    if (data.remark.isEmpty()) {
                        Text(
                            text = "请填写具体的原因",
                            style = Normal999TextStyle
                        )
                    }
                    // This is drawn after the placeholder, so the cursor and typed text sit on top
                    // of it.
                    innerTextField()
                }
            }
        )
    }
}

@Composable
fun PribeFenReasonItem(
    modifier: Modifier,
    content: DisregardedInfoBean,
    selected: Boolean,
    onClick: ((DisregardedInfoBean) -> Unit)? = null
) {
    // The clickable modifier comes after the 10dp horizontal padding, so taps on those side strips
    // fall outside the click area. With a null onClick the chip still takes taps but reports
    // nothing.
    Box(
        modifier
            .height(45.dp)
            .background(
                color = if (selected) ThemeColor else Color(0xFFF4F4F4),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 10.dp)
            .clickable { onClick?.invoke(content) },
        Alignment.Center
    ) {
        // Long names are cut to one line with an ellipsis, and a null name shows as empty text.
        Text(
            text = content.name.orEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = if (selected) Color.White else Color(0xFF666666),
                fontSize = 15.sp
            )
        )
    }
}

@Composable
fun PribeFenReasonItemContainer(
    selectedInfo: DisregardedInfoBean?,
    reasons: List<DisregardedInfoBean>,
    onClick: ((DisregardedInfoBean) -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        for (index in reasons.indices) {
            // weight(1f) comes from the enclosing Row and gives every chip in a row the same
            // width. Selection matches by code, not by object, so equal codes highlight together.
            PribeFenReasonItem(
                modifier = Modifier.weight(1f),
                content = reasons[index],
                selected = selectedInfo?.code == reasons[index].code,
                onClick = onClick
            )
            // Gaps go only between chips: three reasons give two 15dp spacers, and one reason
            // gives none.
            if (index != reasons.size - 1) Spacer(Modifier.width(15.dp))
        }
    }
}

@Composable
fun PribeFenReasons(
    data: PribeFenState,
    onValueChange: (String) -> Unit,
    onClick: ((DisregardedInfoBean) -> Unit)? = null
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFFFFFFF),
                shape = Shape8
            )
            .padding(start = 12.dp, top = 18.5.dp, end = 12.dp, bottom = 2.dp)
    ) {
        // Each inner list becomes one row of chips, and every row, the last one included, is
        // followed by a 14dp gap.
        for (list in data.reasonRows) {
            PribeFenReasonItemContainer(data.selectedReason, list, onClick)
            Spacer(Modifier.height(14.dp))
        }
        InputOtherRemark(data, onValueChange)
    }
}
