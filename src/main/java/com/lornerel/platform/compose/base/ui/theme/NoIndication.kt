/*
 * A Compose indication that adds no visual feedback. Each node it creates only draws the
 * component's own content, so pressed or focused components show no ripple or highlight.
 */
package com.lornerel.platform.compose.base.ui.theme

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode

object NoIndication : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode = NoIndicationNode()

    /**
     * Identity equality makes every use count as the same indication, so existing nodes can be
     * reused.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = javaClass.hashCode()

    private class NoIndicationNode : Modifier.Node(), DrawModifierNode {
        override fun ContentDrawScope.draw() {
            // The interaction source is never observed, so interaction state has no effect on
            // drawing.
            drawContent()
        }
    }
}
