/*
 * Click handler that passes a tap on only when intervalMillis have gone by since the last tap it
 * let through, keeping that time in Compose state.
 */
package app.pribefen

import androidx.compose.runtime.MutableState

internal class ThrottledClickAction(
    private val intervalMillis: Int,
    private val lastClickTime: MutableState<Long>,
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The stored time starts at 0, so the first tap gets through. With 800 ms, a tap at t=1000
        // after one at t=500 is dropped, since 1000 - 800 = 200 is less than 500.
        if (currentTime - intervalMillis >= lastClickTime.value) {
            onClick?.invoke()
            lastClickTime.value = currentTime
        }
    }
}
