/*
 * Bundles the cells, the optional avatar state and the styling that one carousel render uses.
 */
package carousel

import ui.avatar.AvatarImageState

internal data class CarouselCellState(
    val cellData: List<CarouselCell> = emptyList(),
    val avatarImageState: AvatarImageState? = null,
    val rendering: CarouselRendering = CarouselRendering()
)
