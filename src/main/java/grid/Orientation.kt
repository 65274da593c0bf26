/*
 * Gives an item's main-axis size: height if vertical, else width.
 */
package grid

import androidx.compose.foundation.gestures.Orientation

fun ItemInfo.mainAxisSize(orientation: Orientation) =
    if (orientation == Orientation.Vertical) height else width
