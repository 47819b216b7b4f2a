/*
 * Draws the full-screen page from a PribeFenState: a header with a back action, a scrolling body
 * with the top header and, when there are reasons, the reason list, and a bottom submit button.
 * The page only reads the state. Every change goes back out through the callbacks, so the caller
 * has to supply new state to update the screen. The button is gone once the state is submitted,
 * and it is grey and does nothing while canSubmit is false.
 */
package app.pribefen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornerel.manpower.supply.compose.bean.DisregardedInfoBean
import com.lornerel.platform.compose.base.commonext.AppHeaderWidget
import com.lornerel.platform.compose.base.ui.theme.Shape21
import com.lornerel.platform.compose.base.ui.theme.ThemeColor
import pribefen.PribeFenState
import pribefen.components.PribeFenReasons
import pribefen.components.PribeFenTopHeader

/**
 * A null onClick both turns the button grey and makes each tap do nothing, so passing null is how
 * callers disable it. A non-null click gets through at most once per 800 ms.
 */
@Composable
fun BottomBtn(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(68.dp)
            .background(color = Color.White)
            .padding(
                horizontal = 15.dp,
            ),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .background(
                    color = if (onClick == null)
                        Color(color = 0xFFCCCCCC) else ThemeColor,
                    shape = Shape21
                )
                .composed(factory = ThrottledClickModifier(onClick)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "提交信息",
                style = TextStyle(
                    color = Color(color = 0xFFFFFFFF),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

@Composable
fun PribeFenPage(
    data: PribeFenState,
    onBackClick: (() -> Unit)? = null,
    onSubmitClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    onReasonSelected: ((DisregardedInfoBean) -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color(color = 0xFFF8F8F8)
            )
    ) {
        AppHeaderWidget("暂不考虑", onBack = onBackClick)
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 15.dp, end = 15.dp)
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            Spacer(Modifier.height(15.dp))
            PribeFenTopHeader(data.title, data.desc)
            // With no reasons, the body shows only the top header, and PribeFenReasons with its
            // input and selection callbacks is left out.
            if (data.reasons.isNotEmpty()) {
                Spacer(Modifier.height(12.5.dp))
                PribeFenReasons(data, onValueChange, onReasonSelected)
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
        if (!data.submitted) {
            BottomBtn(
                onClick = if (data.canSubmit) {
                    onSubmitClick
                } else {
                    null
                }
            )
        }
    }
}
