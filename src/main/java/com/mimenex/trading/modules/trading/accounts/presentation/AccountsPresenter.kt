/*
 * Drives the accounts screen: on attach it shows the repository's current accounts at once, then
 * collects the accounts flow so later lists reach the view through AccountsListCollector. Clicking
 * an unselected account switches to it only when the restriction check runs its callback, and then
 * records a tools click. Retry refreshes the demo balance under an exception handler that turns
 * API errors and request failures into messages on the view and reports anything else.
 */
package com.mimenex.trading.modules.trading.accounts.presentation

import accounts.AccountVO
import android.content.Context
import app.cashier.CashierLauncher
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.presentation.AsyncPresenter
import app.features.FeatureRegistry
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import restriction.RestrictionChecker
import sheet.SheetController
import viewmodel.CashierCouponsRepository

class AccountsPresenter(
  coroutineScopeFactory: ScopeProvider,
  private val context: Context,
  private val accountsInteractor: CashierCouponsRepository,
  private val sheetController: SheetController,
  private val cashierLauncher: CashierLauncher,
  private val restrictionExecutor: RestrictionChecker,
) : AsyncPresenter<AccountsFragment>(coroutineScopeFactory) {

  private val exceptionHandler =
    createPresenterExceptionHandler { throwable: Throwable ->
      when (throwable) {
        is ApiException -> {
          val errors = throwable.errors
          // Null errors show nothing, unlike an empty list, which gets the generic error text.
          if (errors != null) {
            view?.showError(errorMessageOf(errors))
          }
        }

        is RequestException -> {
          view?.showError(
            context.getString(R.string.error)
          )
        }

        else -> ErrorReporter.log(throwable)
      }
    }

  override fun onViewAttached(view: AccountsFragment) {
    super.onViewAttached(view)
    // Showing the current snapshot first fills the list before the flow delivers its first value.
    view.showAccounts(
      accountsInteractor.getAccountVOs(),
    )
    observeAccounts()
  }

  private fun observeAccounts() {
    launch {
      accountsInteractor
        .accountsFlow()
        .collect(AccountsListCollector(this@AccountsPresenter))
    }
  }

  // An already selected account is ignored; otherwise the switch runs once the restriction check allows it.
  fun onAccountClick(accountVO: AccountVO) {
    if (!accountVO.isSelected) {
      restrictionExecutor.applyRestrictions(FeatureRegistry()) {
        onAccountSelected(accountVO)
      }
    }
  }

  private fun onAccountSelected(accountVO: AccountVO) {
    accountsInteractor.switchAccount(accountVO)
    sheetController.trackToolsClick()
  }

  fun openAccountSelector() {
    cashierLauncher.launchCashierAsync("account_selector")
  }

  fun onRetry() {
    refreshAccounts()
  }

  private fun refreshAccounts() {
    launch(exceptionHandler) {
      accountsInteractor.refreshDemoBalance()
    }
  }

  /**
   * Only the first error's message is shown, so two errors show the first one's text; an empty
   * list yields the generic error string.
   */
  private fun errorMessageOf(errors: List<Error>): String =
    errors
      .takeIf { it.isNotEmpty() }
      ?.let { it.first().errorMessage }
      ?: context.getString(R.string.error)
}
