/*
 * Orders items with chained stable sorts, so the last pass sets the primary key. The result sorts
 * by date, then pinned first, then favorites first, with ascending name as the final tie-break
 * among items equal on everything else.
 */
package app.sorting

class ItemSorter {
    fun sort(assetSortingItems: List<CfdAssetSortingItem>): List<CfdAssetSortingItem> {
        // Each pass is stable, so the last comparator decides the primary order.
        return assetSortingItems.asSequence()
            .sortedWith(ByItemNameComparator())
            .sortedWith(ByItemPriorityComparator())
            .sortedWith(ByItemPinnedComparator())
            .sortedWith(DateComparator())
            .toList()
    }

    class ByItemNameComparator : Comparator<CfdAssetSortingItem> {
        override fun compare(a: CfdAssetSortingItem, b: CfdAssetSortingItem): Int {
            return compareValues(a.asset.name, b.asset.name)
        }
    }

    class ByItemPriorityComparator : Comparator<CfdAssetSortingItem> {
        override fun compare(a: CfdAssetSortingItem, b: CfdAssetSortingItem): Int {
            return compareValues(b.isFavorite, a.isFavorite)
        }
    }

    class ByItemPinnedComparator : Comparator<CfdAssetSortingItem> {
        override fun compare(a: CfdAssetSortingItem, b: CfdAssetSortingItem): Int {
            // Swapping the operands puts pinned items ahead of unpinned ones, because
            // compareValues orders false before true.
            return compareValues(b.isPinned, a.isPinned)
        }
    }
}
