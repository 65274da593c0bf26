/*
 * Keeps the balance screen's date in step with scrolling. On every scroll event it passes the
 * first visible row's date, which may be null, to the presenter.
 */
package com.mimenex.trading.modules.balance

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate

class DateScrollListener(private val fragment: BalanceScreenFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast needs the list to use a LinearLayoutManager.
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position: Int = layoutManager.findFirstVisibleItemPosition()
        val date: LocalDate? = fragment.transactionsAdapter.getItemDate(position)
        fragment.presenter.showDate(date)
    }
}
