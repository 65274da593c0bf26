package ui.boxconstraints

import androidx.compose.foundation.layout.FFLcinjAMnnYCx
import androidx.compose.foundation.layout.SZBxUeLvh3VSG
import ui.Modifier
import unit.FloatUtils

/**
 * Unspecified and Infinity both count as no limit, so no size bound is applied.
 */
private fun FloatUtils.isSpecifiedSize() =
    this != FloatUtils.Unspecified && this != FloatUtils.Infinity

// Bounds width and height by the box limits, but only where the maximum is a specified, finite size.
fun Modifier.constrainToBox(boxConstraints: FFLcinjAMnnYCx): Modifier {
    val hasFixedWidth = boxConstraints.evWq7ToOEBINw().isSpecifiedSize()
    val hasFixedHeight = boxConstraints.PXu1F5zxjkgxpe().isSpecifiedSize()

    // Modifier in the else branch adds nothing, so an unbounded axis stays unconstrained while the
    // other axis is still bounded.
    return this
        .then(if (hasFixedWidth) {
            SZBxUeLvh3VSG.rQh5zVjzZooA6mrL(
                Modifier,
                boxConstraints.Fzyw78UOLvTDHnQzrwByDQq(),
                boxConstraints.evWq7ToOEBINw(),
            )
        } else Modifier)
        .then(if (hasFixedHeight) {
            SZBxUeLvh3VSG.MY0RtTdBRtw3qTw(
                Modifier,
                boxConstraints.rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V(),
                boxConstraints.PXu1F5zxjkgxpe(),
            )
        } else Modifier)
}
