package com.lornerel.platform.compose.base.ui.theme

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * YYSTheme installs this as LocalIndication, so clickable elements show no ripple or press
 * highlight.
 */
object NoIndication : Indication {

    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        return NoIndicationImpl
    }

    private object NoIndicationImpl : IndicationInstance {
        /**
         * Draws only the content; pressed, hovered and focused states add nothing.
         */
        override fun ContentDrawScope.drawIndication() {
            drawContent()
        }
    }
}
