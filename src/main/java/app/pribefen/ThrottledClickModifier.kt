package app.pribefen

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Composed factory that only lets a click through when 800 ms have passed since the last handled one
internal fun ThrottledClickModifier(
    onClick: (() -> Unit)?,
): @Composable Modifier.() -> Modifier = {
    val lastClickTime = remember {
        // Starting at 0 lets the first click always pass, and each button instance keeps its own
        // timestamp.
        mutableStateOf(0L)
    }
    clickable(
        onClick = ThrottledClickAction(
            intervalMillis = 800,
            lastClickTime,
            onClick
        )
    )
}
