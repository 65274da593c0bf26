package app.sorting

import app.trading.assets.BinAsset

class SelectionSorter {
    /**
     * Net order: date, pinned, favorites, then selection flag, selection index descending, and
     * name A to Z.
     */
    fun sort(assetSortingItems: List<BinAssetSortingItem>): List<BinAssetSortingItem> {
        // Each pass is stable, so the last comparator decides the primary order.
        return assetSortingItems.asSequence()
            .sortedWith(BySelectionNameComparator())
            .sortedWith(BySelectionIndexComparator())
            .sortedWith(BySelectionFlagComparator())
            .sortedWith(BySelectionOrderComparator())
            .sortedWith(BySelectionPinnedComparator())
            .sortedWith(DateComparator())
            .toList()
    }

    class BySelectionNameComparator : Comparator<BinAssetSortingItem> {
        override fun compare(a: BinAssetSortingItem, b: BinAssetSortingItem): Int {
            return compareValues(a.asset.name, b.asset.name)
        }
    }

    class BySelectionIndexComparator : Comparator<BinAssetSortingItem> {
        override fun compare(a: BinAssetSortingItem, b: BinAssetSortingItem): Int {
            // Each item's index is looked up for its own account; b before a puts the larger index
            // first and a null index last.
            return compareValues(
                b.asset.selectionIndexFor(b.account),
                a.asset.selectionIndexFor(a.account)
            )
        }
    }

    class BySelectionFlagComparator : Comparator<BinAssetSortingItem> {
        override fun compare(a: BinAssetSortingItem, b: BinAssetSortingItem): Int {
            // Same per-account lookup; reversed, so the greater flag comes first.
            return compareValues(
                b.asset.selectionFlagFor(b.account),
                a.asset.selectionFlagFor(a.account)
            )
        }
    }

    class BySelectionOrderComparator : Comparator<BinAssetSortingItem> {
        override fun compare(a: BinAssetSortingItem, b: BinAssetSortingItem): Int {
            // Orders favorites first.
            return compareValues(b.isFavorite, a.isFavorite)
        }
    }

    class BySelectionPinnedComparator : Comparator<BinAssetSortingItem> {
        override fun compare(a: BinAssetSortingItem, b: BinAssetSortingItem): Int {
            return compareValues(b.isPinned, a.isPinned)
        }
    }
}

// The selection order of an asset for an account: its best payment rate (turbo or standard), and
// whether the account trades it at a personal rate (personal rates apply to the real account only,
// as in BinAsset's rate getters).
private fun BinAsset.selectionIndexFor(account: String): Int = getMaxPaymentRate(account)

private fun BinAsset.selectionFlagFor(account: String): Boolean = hasPersonalPaymentRate() && account == "real"
