package ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

/**
 * Fades the top and bottom [size] of the content into [color], the colour behind it, so scrolled
 * content seems to run under the edges.
 */
fun Modifier.fadingEdges(size: Dp, color: Color): Modifier = drawWithContent {
    drawContent()
    val edgePx = size.toPx()
    drawRect(Brush.verticalGradient(listOf(color, Color.Transparent), startY = 0f, endY = edgePx))
    drawRect(
        Brush.verticalGradient(listOf(Color.Transparent, color), startY = this.size.height - edgePx, endY = this.size.height)
    )
}

/**
 * Lets the content run [horizontal] beyond both sides of its slot, undoing the horizontal padding
 * a parent gave it (e.g. tabs that scroll edge to edge inside a padded screen).
 */
fun Modifier.ignoreParentPadding(horizontal: Dp): Modifier = layout { measurable, constraints ->
    val extra = horizontal.roundToPx() * 2
    val wider = if (constraints.hasBoundedWidth) constraints.copy(maxWidth = constraints.maxWidth + extra) else constraints
    val placeable = measurable.measure(wider)
    layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
    }
}
