/*
 * Wraps clickable so that taps within time milliseconds of the last accepted tap are dropped. The
 * timestamp is remembered per composed modifier instance.
 */
package com.lornerel.platform.compose.base.commonext

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

//view点击事件，防抖动
const val VIEW_CLICK_INTERVAL_TIME = 800

//防抖动
inline fun Modifier.click(
    time: Int = VIEW_CLICK_INTERVAL_TIME,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    crossinline onClick: () -> Unit,
) = composed {
    // Starting at 0 lets the first tap always pass.
    val lastClickTime = remember { mutableStateOf(0L) }
    clickable(
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            val now = System.currentTimeMillis()
            if (now - time >= lastClickTime.value) {
                onClick()
                // The timestamp moves only on accepted taps. With the default 800, taps at 0, 500
                // and 900 ms accept the first, drop the second and accept the third.
                lastClickTime.value = now
            }
        },
    )
}
