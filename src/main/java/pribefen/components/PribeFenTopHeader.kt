/*
 * Draws a full-width white card with 8dp rounded corners, holding a bold 19sp title above a
 * description in a shared grey text style, with 14dp between them.
 */
package pribefen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornerel.platform.compose.base.ui.theme.Normal666TextStyle

@Composable
fun PribeFenTopHeader(
    title: String,
    desc: String
) {
    // Padding is applied after the background, so the white area also covers the 12dp side insets
    // and the uneven 15.5dp top and 19.5dp bottom insets.
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(start = 12.dp, top = 15.5.dp, end = 12.dp, bottom = 19.5.dp)
    ) {
        // The title style is built inline here, while the description takes its style from the
        // theme.
        Text(
            text = title,
            style = TextStyle(
                color = Color(0xFF222222),
                fontSize = 19.sp,
                fontWeight = FontWeight.W600
            )
        )
        Spacer(Modifier.height(14.dp))
        Text(
            text = desc,
            style = Normal666TextStyle
        )
    }
}
