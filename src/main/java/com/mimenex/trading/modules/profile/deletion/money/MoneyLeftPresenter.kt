package com.mimenex.trading.modules.profile.deletion.money

import android.content.Context
import RenbeTo.AccountManager
import app.cashier.CashierLauncher
import app.fullscreen.NavigationController
import app.money.MoneyFormatter
import tabs.TabNavigationController
import com.mimenex.trading.R
import com.mimenex.trading.presentation.Presenter

class MoneyLeftPresenter(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val accountTypeManager: AccountManager,
    private val cashierLauncher: CashierLauncher,
    private val fullscreenController: NavigationController,
    private val tabNavigationController: TabNavigationController
) : Presenter<MoneyLeftFragment>() {

    /**
     * Pops the fullscreen screen first, then opens the cashier's payout, where the money left is
     * withdrawn (the deletion form opens only once the real balance is empty).
     */
    fun openCashier() {
        fullscreenController.popScreen()
        cashierLauncher.launchPayout()
    }

    fun getModalText(): String {
        // Only the "real" account balance is shown, formatted into the modal text.
        val balance = accountTypeManager.getBalanceForType("real")
        return context.getString(
            R.string.delete_modal_text,
            moneyFormatter.format(balance)
        )
    }

    /**
     * Closes the notice: the profile stays as it is.
     */
    fun onCloseClick() {
        fullscreenController.popScreen()
    }
}
