package app.sorting

import app.trading.assets.Asset

class DateComparator<ASSET : Asset, ITEM : DatedItem<ASSET>> : Comparator<ITEM> {
    override fun compare(first: ITEM, second: ITEM): Int {
        val aDate = first.timestamp
        val bDate = second.timestamp
        val aKey = first.isPinned
        val bKey = second.isPinned
        // An undated item that isn't pinned goes after a dated one; two dated items sort by date.
        return when {
            aDate == bDate && aKey == bKey -> 0
            // A pinned undated item goes before everything else.
            aDate == null -> if (aKey) -1 else 1
            bDate == null -> if (bKey) 1 else -1
            // Earliest first.
            aDate != null && bDate != null -> aDate.compareTo(bDate)
            else -> 0
        }
    }
}
