/*
 * Maps trading start time and availability onto the timestamp and pinned flag that DateComparator
 * reads.
 */
package app.sorting

import app.trading.assets.Asset
import java.time.LocalDateTime

interface DatedItem<A : Asset> {
    val tradingStartTime: LocalDateTime?
    val isAvailable: Boolean
    val timestamp: LocalDateTime? get() = tradingStartTime
    val isPinned: Boolean get() = isAvailable
}
