/*
 * Renders task text in Compose: a two-column label and value row, and two layouts for a list of
 * TaskItem title and content pairs. TaskItemInfoInNormalWidget stacks one white rounded card per
 * item, built by TaskItemInfoInNormalItemWidget. TaskItemInfoInSuccessWidget draws the same two
 * fields flat, split by dividers, and takes a modifier from the caller. No state is held: each
 * call redraws from the list it is given, and an empty list yields an empty Column.
 */
package compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.commonext.DividerVerticalPadding
import com.lornerel.platform.compose.base.commonext.HeightSpacer
import com.lornerel.platform.compose.base.ui.theme.BoldTextStyle
import com.lornerel.platform.compose.base.ui.theme.Divider33979797
import com.lornerel.platform.compose.base.ui.theme.Normal666TextStyle
import com.lornerel.platform.compose.base.ui.theme.NormalTextStyle
import com.lornerel.platform.compose.base.ui.theme.Shape8

import model.TaskItem

@Composable
fun TaskInfoLeftAndRightWidget(
    leftText: String,
    rightText: String,
    bold: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The left text has no weight, so Row measures it at its natural width first, and the
        // weighted right text gets what remains.
        Text(
            text = leftText,
            style = NormalTextStyle
        )
        // The right text fills the leftover width, is end-aligned and is cut to one line with an
        // ellipsis, so a long value cannot push the left label out. The 10 dp start padding keeps
        // the two texts apart.
        Text(
            text = rightText,
            style = if (bold) {
                BoldTextStyle
            } else {
                NormalTextStyle
            },
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp)
        )
    }
}

@Composable
fun TaskItemInfoInNormalItemWidget(data: TaskItem) {
    // Background is applied before padding, so the white Shape8 covers the padded area. The text
    // sits 12.5 dp in from the sides and top and 17 dp from the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, Shape8)
            .padding(
                start = 12.5f.dp,
                top = 12.5f.dp,
                end = 12.5f.dp,
                bottom = 17.dp,
            ),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.title,
            style = BoldTextStyle
        )
        HeightSpacer(height = 7.dp)
        Text(
            text = data.content,
            style = Normal666TextStyle,
            lineHeight = 27.sp
        )
    }
}

@Composable
fun TaskItemInfoInNormalWidget(
    taskInfoList: List<TaskItem>
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // A spacer comes before every card, including the first, so two items give gap, card, gap,
        // card, with no gap after the last.
        for (data in taskInfoList) {
            HeightSpacer(12.5f.dp)
            TaskItemInfoInNormalItemWidget(data)
        }
    }
}

@Composable
fun TaskItemInfoInSuccessWidget(
    modifier: Modifier = Modifier,
    taskInfoList: List<TaskItem>
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        for (data in taskInfoList) {
            // The divider comes before each item, so three items give three dividers, including
            // one above the first item and none below the last.
            DividerVerticalPadding(
                color = Divider33979797,
                verticalPadding = 16.dp
            )
            Text(
                text = data.title,
                style = BoldTextStyle
            )
            HeightSpacer(height = 9.dp)
            // Content is forced to 14 sp here with a 27 sp line height, while the card variant
            // keeps the font size of Normal666TextStyle.
            Text(
                text = data.content,
                style = Normal666TextStyle.copy(
                    fontSize = 14.sp
                ),
                lineHeight = 27.sp,
            )
        }
    }
}
