package app.sorting

import assets.Asset
import java.time.LocalDateTime

interface DatedItem<A : Asset> {
    /**
     * Null means undated; DateComparator puts such items after dated ones unless pinned.
     */
    val timestamp: LocalDateTime?
    val isPinned: Boolean
}
