/*
 * Builds horizontal and vertical two-color gradient brushes, checking that each edge stop lies in
 * 0..1 before passing the color stops to Compose's Brush factories.
 */
package compose.ext

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun horizontalGradient(leftColor: Color, rightColor: Color, leftColorEdge: Float = 1f) : Brush {
    require(leftColorEdge in 0f..1f) { "leftColorEdge must be between 0.0 and 1.0" }
    // The blend runs from 0 up to leftColorEdge, and rightColor stays solid after it; for example,
    // edge 0.5 blends over the left half only.
    return Brush.horizontalGradient(0f to leftColor, leftColorEdge to rightColor, 1f to rightColor)
}

fun verticalGradient(
    upperColor: Color,
    lowerColor: Color,
    upperColorEdge: Float = 0f,
    lowerColorEdge: Float = 1f
) : Brush {
    require(upperColorEdge in 0f..1f) { "upperColorEdge must be between 0.0 and 1.0" }
    require(lowerColorEdge in 0f..1f) { "lowerColorEdge must be between 0.0 and 1.0" }
    // Each color stays solid outside its edge and blends between the two edges; with the defaults
    // 0 and 1, the blend spans the whole height.
    return Brush.verticalGradient(
        0f to upperColor,
        upperColorEdge to upperColor,
        lowerColorEdge to lowerColor,
        1f to lowerColor)
}
