package compose.ext

import geometry.Rect2

// True when [other] lies entirely within this rect
fun Rect2.contains(other: Rect2): Boolean {
    // Edges are inclusive, so a rect contains itself.
    return other.left >= this.left
            && other.top >= this.top
            && other.right <= this.right
            && other.bottom <= this.bottom
}
