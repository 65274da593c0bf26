/*
 * Asks the fragment's presenter for more deals when a downward scroll reaches the end of the list.
 */
package com.mimenex.trading.modules.deals

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(private val fragment: TradesFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls count. For example, first visible 10 plus 6 children gives 16, and
        // with 16 items (16 >= 16) observeDeals runs; it runs again on each later downward scroll
        // while the end stays in view.
        if (dy > 0) {
            var i_mItemsPerPage: Int
            val visibleItemCount: Int
            // The cast throws ClassCastException unless the list uses a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            visibleItemCount = layoutManager.childCount
            i_mItemsPerPage = layoutManager.itemCount

            // request more items once the end of a list with at least 5 items is reached
            if (pastVisibleItems + visibleItemCount >= i_mItemsPerPage && visibleItemCount >= 0 && i_mItemsPerPage >= 5) {
                fragment.presenter.observeDeals()
            }
        }
    }
}
