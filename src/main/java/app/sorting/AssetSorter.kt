/*
 * Orders asset sorting items with chained stable sorts. The last pass, DateComparator, sets the
 * primary order, and each earlier pass only breaks ties the later passes leave. The resulting key
 * order is date, then pinned, favorites, descending sort key, and finally name ascending.
 */
package app.sorting

import assets.AssetSaveable

class AssetSorter {
    fun sort(assetSortingItems: List<DrtAssetSortingItem>): List<DrtAssetSortingItem> {
        // Each pass is stable, so the last comparator decides the primary order.
        return assetSortingItems.asSequence()
            .sortedWith(ByAssetNameComparator())
            .sortedWith(ByAssetKeyComparator())
            .sortedWith(ByPriorityComparator())
            .sortedWith(ByPinnedComparator())
            .sortedWith(DateComparator())
            .toList()
    }

    class ByAssetNameComparator : Comparator<DrtAssetSortingItem> {
        override fun compare(a: DrtAssetSortingItem, b: DrtAssetSortingItem): Int {
            return compareValues(a.asset.name, b.asset.name)
        }
    }

    class ByAssetKeyComparator : Comparator<DrtAssetSortingItem> {
        override fun compare(a: DrtAssetSortingItem, b: DrtAssetSortingItem): Int {
            val aKey = AssetSaveable.sortKey(a.asset)
            val bKey = AssetSaveable.sortKey(b.asset)
            // The swapped operands put larger keys first; compareValues ranks null below any
            // value, so null keys go last, e.g. keys 5, null, 2 become 5, 2, null.
            return compareValues(bKey, aKey)
        }
    }

    class ByPriorityComparator : Comparator<DrtAssetSortingItem> {
        override fun compare(a: DrtAssetSortingItem, b: DrtAssetSortingItem): Int {
            // false sorts before true, so swapping the operands puts favorites first.
            return compareValues(b.isFavorite, a.isFavorite)
        }
    }

    class ByPinnedComparator : Comparator<DrtAssetSortingItem> {
        override fun compare(a: DrtAssetSortingItem, b: DrtAssetSortingItem): Int {
            return compareValues(b.isPinned, a.isPinned)
        }
    }
}
