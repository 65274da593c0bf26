/*
 * Describes a fraction-based size modifier: create builds a FractionSizeNode from the fraction and
 * the optional width and height states, and update copies the same three values onto an existing
 * node.
 */
package app.compose.fraction

import androidx.compose.runtime.State
import androidx.compose.ui.node.ModifierNodeElement

internal class FractionSizeElement(
    private val fraction: Float,
    private val widthState: State<Int>? = null,
    private val heightState: State<Int>? = null,
    private val inspectorName: String,
) : ModifierNodeElement<FractionSizeNode>() {

    override fun create() = FractionSizeNode(
        fraction,
        widthState,
        heightState,
    )

    override fun update(node: FractionSizeNode) {
        node.fraction = fraction
        node.widthState = widthState
        node.heightState = heightState
    }

    /**
     * Equality compares the fraction and both states, so Compose treats two elements as equal and
     * updates the node in place only when all three match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? FractionSizeElement ?: return false
        return fraction == otherElement.fraction &&
                widthState == otherElement.widthState &&
                heightState == otherElement.heightState
    }

    /**
     * Hashes the same three fields that equals compares, using the 31 multiplier; a null state
     * contributes 0.
     */
    override fun hashCode(): Int {
        var hashCode = widthState.hashCode()
        hashCode = 31 * hashCode + heightState.hashCode()
        hashCode = 31 * hashCode + fraction.hashCode()
        return hashCode
    }
}
