/*
 * Scroll listener that reports each RecyclerView scroll-state change to the fragment's
 * onListScrollStateChanged.
 */
package com.mimenex.trading.modules.whatsnew.previews

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener internal constructor(
    fragment: WhatsNewPostPreviewsFragment
): RecyclerView.OnScrollListener() {

    private val fragment = fragment

    /**
     * newState is not passed on; the fragment receives only the RecyclerView.
     */
    override fun onScrollStateChanged(
        recyclerView: RecyclerView, newState: Int
    ) {
        return fragment.onListScrollStateChanged(recyclerView)
    }
}
