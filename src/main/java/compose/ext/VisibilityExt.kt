/*
 * Offers a modifier that, after every global layout pass, checks the element against the root's
 * bounds and calls back when it fits, so the callback can fire repeatedly while the element stays
 * visible.
 */
package compose.ext

import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.toSize

fun Modifier.onFullyVisible(
    onFullyVisible: () -> Unit
): Modifier = onGloballyPositioned { notifyIfFullyVisible(onFullyVisible, it) }

// Calls onFullyVisible when the element's bounds lie entirely inside the root's bounds.
private fun notifyIfFullyVisible(
    onFullyVisible: () -> Unit,
    layoutCoordinates: LayoutCoordinates
) {
    // Position is taken relative to the root, so this rectangle shares the coordinate space of the
    // root bounds.
    val elementRect = Rect(
        layoutCoordinates.positionInRoot(),
        layoutCoordinates.size.toSize()
    )
    val viewportRect = layoutCoordinates.findRootCoordinates().boundsInRoot()
    if (viewportRect.contains(elementRect)) {
        onFullyVisible()
    }
}
