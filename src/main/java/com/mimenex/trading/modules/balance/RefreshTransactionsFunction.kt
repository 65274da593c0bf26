/*
 * Turns the presenter's date-selection handler into a function value that takes the picked date.
 */
package com.mimenex.trading.modules.balance

import java.time.LocalDate

class RefreshTransactionsFunction(private val presenter: BalanceScreenPresenter) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        presenter.onDateSelected(date)
    }
}
