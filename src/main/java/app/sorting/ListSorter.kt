/*
 * Orders items with chained stable sorts in which the last pass, DateComparator, decides the
 * primary key. Later passes keep the order of earlier ones among their ties, giving date, then
 * pinned, then favorites, then later trading start, then name ascending.
 */
package app.sorting

class ListSorter {
    fun sort(assetSortingItems: List<BinAssetSortingItem>): List<BinAssetSortingItem> {
        // Each pass is stable, so the last comparator decides the primary order.
        return assetSortingItems.asSequence()
            .sortedWith(ByListNameComparator())
            .sortedWith(ByListAssetNameComparator())
            .sortedWith(ByListOrderComparator())
            .sortedWith(ByListPinnedComparator())
            .sortedWith(DateComparator())
            .toList()
    }

    class ByListNameComparator : Comparator<BinAssetSortingItem> {
        override fun compare(a: BinAssetSortingItem, b: BinAssetSortingItem): Int {
            return compareValues(a.asset.name, b.asset.name)
        }
    }

    class ByListOrderComparator : Comparator<BinAssetSortingItem> {
        override fun compare(first: BinAssetSortingItem, second: BinAssetSortingItem): Int {
            // Swapping the operands puts favorites first, since false sorts before true.
            return compareValues(second.isFavorite, first.isFavorite)
        }
    }

    class ByListAssetNameComparator : Comparator<BinAssetSortingItem> {
        override fun compare(a: BinAssetSortingItem, b: BinAssetSortingItem): Int {
            // Compares trading start times, not names: reading b's time as aTime reverses the
            // order, so 10:00 comes before 09:00 and a null time sorts last.
            val aTime = b.tradingStartTime
            val bTime = a.tradingStartTime
            return compareValues(aTime, bTime)
        }
    }

    class ByListPinnedComparator : Comparator<BinAssetSortingItem> {
        override fun compare(a: BinAssetSortingItem, b: BinAssetSortingItem): Int {
            return compareValues(b.isPinned, a.isPinned)
        }
    }
}

/** The bin-asset list's sorter (date, pinned, favorites, later trading start, name): [ListSorter]. */
typealias DatedItemSorter = ListSorter
