/*
 * Fades a composable's drawn content toward a given alpha along two opposite edges, either
 * vertically or horizontally. Each modifier draws the content into an offscreen layer, then paints
 * black gradient rectangles with DstIn blending, which keeps the content scaled by the gradient's
 * alpha.
 */
package compose.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

fun Modifier.verticalFadingEdges(topHeight: Dp, bottomHeight: Dp, alpha: Float): Modifier {
    // Offscreen layer so the DstIn gradients mask only this content, fading it to [alpha] at the edges
    return graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        // Content must be drawn first, since the DstIn rectangles only scale pixels already in the
        // layer.
        drawContent()

        val startPx = topHeight.toPx()
        val endPx = bottomHeight.toPx()

        // Top mask runs from alpha at y = 0 to opaque at topHeight; with alpha 0.2 and 16px, a row
        // at y = 8 keeps about 60% of its alpha.
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Black.copy(alpha = alpha),
                    Color.Black,
                ),
                startY = 0f,
                endY = startPx,
            ),
            blendMode = BlendMode.DstIn,
        )

        val unfadedColor = Color.Black
        // Bottom mask mirrors the top; if the heights sum past size.height, the bands overlap and
        // their alphas multiply.
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(unfadedColor, Color.Black.copy(alpha = alpha)),
                startY = size.height - endPx,
                endY = size.height,
            ),
            blendMode = BlendMode.DstIn,
        )
    }
}

fun Modifier.verticalFadingEdges(height: Dp, alpha: Float = 0f): Modifier {
    return verticalFadingEdges(height, height, alpha)
}


/**
 * Same masking as the vertical version, with one width used for both left and right edges.
 */
fun Modifier.horizontalFadingEdges(width: Dp, alpha: Float = 0f): Modifier {
    return graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        drawContent()

        val widthPx = width.toPx()

        drawRect(
            brush = Brush.horizontalGradient(
                colors = listOf(Color.Black.copy(alpha = alpha), Color.Black),
                startX = 0f,
                endX = widthPx,
            ),
            blendMode = BlendMode.DstIn,
        )

        drawRect(
            brush = Brush.horizontalGradient(
                colors = listOf(Color.Black, Color.Black.copy(alpha = alpha)),
                startX = size.width - widthPx,
                endX = size.width,
            ),
            blendMode = BlendMode.DstIn,
        )
    }
}
