package compose.ext

import androidx.compose.ui.geometry.Rect

// True when [other] lies entirely within this rect
fun Rect.contains(other: Rect): Boolean {
    // Edges are inclusive, so a rect contains itself.
    return other.left >= this.left
            && other.top >= this.top
            && other.right <= this.right
            && other.bottom <= this.bottom
}
