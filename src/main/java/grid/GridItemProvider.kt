package grid

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.eyPZTegZ6B1a78f8KqysY
import repository.ProfileRepository

/**
 * Provides the measured items and the span information of a grid.
 */
interface GridItemProvider : LazyLayoutItemProvider {
    val measuredItemProvider: eyPZTegZ6B1a78f8KqysY

    val spanProvider: ProfileRepository

    val spanLayoutProvider: SpanLayoutProvider
}
