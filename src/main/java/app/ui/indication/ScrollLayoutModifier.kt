/*
 * Lays out a single child that scrolls along one axis, reading and writing a shared ScrollState.
 * Measuring lets the child grow without bound along the scroll axis and clamps this node's own
 * size to the incoming constraints. It then records the overflow as the state's maxValue, along
 * with the viewport and content sizes. Placement shifts the child by the state's current value,
 * clamped to that range. Semantics expose the same value and maximum as a scroll axis range.
 */
package app.ui.indication

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

class ScrollingLayoutNode(
    var state: ScrollState,
    var reverseScrolling: Boolean,
    var isVertical: Boolean,
) : Modifier.Node(), LayoutModifierNode, SemanticsModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        checkScrollableContainerConstraints(
            constraints,
            if (isVertical) Orientation.Vertical else Orientation.Horizontal
        )
        // Scrolling is allowed in one direction, so we relax constraints for that dimension
        val childConstraints = constraints.copy(
            maxWidth = if (isVertical) constraints.maxWidth else Int.MAX_VALUE,
            maxHeight = if (isVertical) Int.MAX_VALUE else constraints.maxHeight
        )
        val placeable = measurable.measure(childConstraints)

        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        val height = placeable.height.coerceAtMost(constraints.maxHeight)
        // Overflow per axis: a child 900 px tall under a 600 px max height gives height 600 and
        // scrollHeight 300.
        var scrollHeight = placeable.height - height
        val scrollWidth = placeable.width - width
        // Only the overflow on the scroll axis becomes the scrollable range; the cross axis is
        // never scrolled.
        val side = if (isVertical) scrollHeight else scrollWidth

        // Written on every measure, so the state's range and sizes follow the latest child size.
        state.maxValue = side
        state.viewportSize = if (isVertical) height else width
        state.contentSize = if (isVertical) placeable.height else placeable.width

        return layout(width, height) {
            // Keep the offset inside the scrollable range
            var offset = state.value
            if (offset < 0) offset = 0
            if (offset > side) offset = side

            // Normal scrolling shifts the child up or left by offset. When reversed, offset 0
            // shows the far end: with side 300, offset 0 gives absOffset -300, and offset 300
            // gives 0.
            val absOffset = if (reverseScrolling) offset - side else -offset
            val xOffset = if (isVertical) 0 else absOffset
            val yOffset = if (isVertical) absOffset else 0
            withScope { placeable.placeRelative(xOffset, yOffset) }
        }
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        isTraversalGroup = true
        // The lambdas read the state when queried, so accessibility sees the current scroll
        // position without semantics being reapplied.
        val axisRange = ScrollAxisRange(
            { state.value.toFloat() },
            { state.maxValue.toFloat() },
            reverseScrolling
        )
        if (isVertical) {
            verticalScrollAxisRange = axisRange
        } else {
            horizontalScrollAxisRange = axisRange
        }
    }

    /**
     * Each intrinsic query treats the extent along the scroll axis as unbounded, matching the
     * relaxed measure constraints, and passes the cross-axis extent through unchanged.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        measurable.minIntrinsicWidth(if (isVertical) Int.MAX_VALUE else height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        measurable.minIntrinsicHeight(if (!isVertical) Int.MAX_VALUE else width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        measurable.maxIntrinsicWidth(if (isVertical) Int.MAX_VALUE else height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        measurable.maxIntrinsicHeight(if (!isVertical) Int.MAX_VALUE else width)
}
