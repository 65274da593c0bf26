package app.compose.bringintoview

import geometry.Rect
import layout.LayoutCoordinates
import nodes.ModifierNode

interface BringIntoViewNode : ModifierNode {

    /**
     * boundsProvider may return null when no bounds are available.
     */
    suspend fun bringChildIntoView(
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?,
    )
}
