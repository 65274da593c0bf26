/*
 * Sizes wrapped content to a fraction of externally supplied width and height values.
 * FractionSizeElement sets the node's fields; measure scales each state that is present and pins
 * that dimension, and keeps the incoming constraints for any dimension that is not set.
 */
package app.compose.fraction

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

internal class FractionSizeNode(
    var fraction: Float,
    var widthState: State<Int>?,
    var heightState: State<Int>?,
) : Modifier.Node(), LayoutModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        // Example: a width state of 300 with fraction 0.5 rounds to 150. A null state, or one
        // holding Int.MAX_VALUE, yields Int.MAX_VALUE, which marks the dimension as unset.
        val widthState = widthState
            ?.let { if (it.value != Int.MAX_VALUE) Math.round(it.value * fraction) else Int.MAX_VALUE }
            ?: Int.MAX_VALUE
        val heightState = heightState
            ?.let { if (it.value != Int.MAX_VALUE) Math.round(it.value * fraction) else Int.MAX_VALUE }
            ?: Int.MAX_VALUE

        // A set dimension becomes exact, with min and max equal (for example, both 150 for width).
        // An unset dimension keeps the parent's min and max unchanged.
        val wrappedConstraints =
            Constraints(
                if (widthState != Int.MAX_VALUE)
                    widthState
                else
                    constraints.minWidth,
                if (widthState == Int.MAX_VALUE)
                    constraints.maxWidth
                else
                    widthState,
                if (heightState != Int.MAX_VALUE)
                    heightState
                else
                    constraints.minHeight,
                if (heightState == Int.MAX_VALUE)
                    constraints.maxHeight
                else
                    heightState,
            )

        val placeable = measurable.measure(wrappedConstraints)
        // The layout takes the child's measured size and places the child at the origin.
        return layout(
            placeable.width,
            placeable.height,
        ) {
            placeable.place(0, 0)
        }
    }
}
