package ui.boxconstraints

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Unspecified and Infinity both count as no limit, so no size bound is applied.
 */
private fun Dp.isSpecifiedSize() =
    this != Dp.Unspecified && this != Dp.Infinity

// Bounds width and height by the box limits, but only where the maximum is a specified, finite size.
fun Modifier.constrainToBox(boxConstraints: BoxWithConstraintsScope): Modifier {
    val hasFixedWidth = boxConstraints.maxWidth.isSpecifiedSize()
    val hasFixedHeight = boxConstraints.maxHeight.isSpecifiedSize()

    // Modifier in the else branch adds nothing, so an unbounded axis stays unconstrained while the
    // other axis is still bounded.
    return this
        .then(if (hasFixedWidth) {
            Modifier.widthIn(boxConstraints.minWidth, boxConstraints.maxWidth)
        } else Modifier)
        .then(if (hasFixedHeight) {
            Modifier.heightIn(boxConstraints.minHeight, boxConstraints.maxHeight)
        } else Modifier)
}
