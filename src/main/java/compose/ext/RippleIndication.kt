/*
 * Gives Compose an indication factory that creates a RippleNode for each interaction source, using
 * the color and corner radius passed in.
 */
package compose.ext

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode

internal class RippleIndication(
    private val color: Color,
    private val cornerRadius: Float
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return RippleNode(interactionSource, color, cornerRadius)
    }

    /**
     * Equality is by identity, so two instances with equal color and radius still count as
     * different indications.
     */
    override fun equals(other: Any?): Boolean = other is RippleIndication && other === this

    override fun hashCode(): Int = -1

}
