package grid

import androidx.compose.foundation.lazy.layout.O1DNBDSOgLXQ9Umj5X
import androidx.compose.foundation.lazy.layout.eyPZTegZ6B1a78f8KqysY
import repository.ProfileRepository

/**
 * Provides the measured items and the span information of a grid.
 */
interface GridItemProvider : O1DNBDSOgLXQ9Umj5X {
    val measuredItemProvider: eyPZTegZ6B1a78f8KqysY

    val spanProvider: ProfileRepository

    val spanLayoutProvider: SpanLayoutProvider
}
