/*
 * Declares the receiver that bringIntoViewAncestors searches for, which gets a child's coordinates
 * and a lazy bounds lambda.
 */
package app.compose.bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

interface BringIntoViewNode : DelegatableNode {

    suspend fun bringChildIntoView(
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?,
    )
}
