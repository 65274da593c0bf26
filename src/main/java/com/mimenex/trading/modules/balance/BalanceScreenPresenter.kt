/*
 * Drives the balance screen. When a view attaches, the presenter registers a payment listener,
 * starts coroutines that push the real balance and the transaction list to the fragment, and
 * creates the activity launcher that deposit and payout use. The transaction list runs from a
 * fixed start date to currentDate. Payment events, pull-to-refresh and some date selections all
 * share one path: clear the use case, then reload. Detaching the view removes the listener, and
 * destroying the presenter clears the use case.
 */
package com.mimenex.trading.modules.balance

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import api.ApiException
import app.network.RequestException
import app.balance.ui.AnimatedBalanceText
import balance.BalanceViewModel
import app.balance.ui.TransactionDetailTab
import app.balance.ui.TransactionListUseCase
import app.cashier.CashierLauncher
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.presentation.AsyncPresenter
import app.datetime.DateFormatter
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import reporting.ErrorReporter
import app.money.MoneyFormatter
import app.mvp.ScopeProvider
import app.network4.NetworkStateRepository
import app.auth.popup.PaymentEventDispatcher
import tabs.TabNavigationController

class BalanceScreenPresenter(
  coroutineScopeFactory: ScopeProvider,
  private val tabNavigationController: TabNavigationController,
  private val appAnalytics: AnalyticsTracker,
  private val moneyFormatter: MoneyFormatter,
  private val networkStateRepository: NetworkStateRepository,
  private val realBalanceUseCase: BalanceViewModel,
  private val transactionsHistoryUseCase: TransactionListUseCase,
  private val dateFormatter: DateFormatter,
  private val paymentStatusManager: PaymentEventDispatcher,
  private val cashierLauncher: CashierLauncher
) : AsyncPresenter<BalanceScreenFragment>(coroutineScopeFactory) {

  companion object {
    private val DATE_OF_PLATFORM_LAUNCH = LocalDate.of(2014, 1, 1)
  }

  /**
   * Only API and request failures are absorbed here: the progress indicator is hidden and the
   * error is logged, while any other throwable is rethrown.
   */
  private val exceptionHandler = createPresenterExceptionHandler { throwable ->
    when(throwable) {
      is ApiException, is RequestException -> {
        view?.hideProgress()
        ErrorReporter.log(throwable)
      }
      else -> throw throwable
    }
  }
  /**
   * Each payment event clears and reloads the list as a pull-to-refresh, so the refreshing
   * indicator stops on the first result.
   */
  private val paymentListener = PaymentEventDispatcher.PaymentListener {
    refreshBalance()
  }

  /**
   * Starts as today; after a reloading date selection it holds the last day of the chosen month.
   */
  private var currentDate: LocalDate = LocalDate.now()
  /**
   * Assigned only at the end of onViewAttached, so onPayoutClick and openDeposit must not run
   * before a view has attached.
   */
  private lateinit var activityLauncher: ActivityResultLauncher<Intent>

  override fun onCreate(savedState: Bundle?) {
    super.onCreate(savedState)
    appAnalytics.trackBalanceHistoryOpened()
  }

  override fun onViewAttached(view: BalanceScreenFragment) {
    super.onViewAttached(view)
    paymentStatusManager.addListener(paymentListener)
    observeLoading()
    observeRealBalance()
    loadTransactions(false)
    activityLauncher = view.createActivityLauncher()
  }

  private fun observeLoading() {
    // Stops the view's loading indicator every time the network reports offline; online values are
    // filtered out.
    launch {
      networkStateRepository
        .onlineFlow
        .filter { !it }
        .collect {
          view?.stopLoading()
        }
    }
  }

  private fun observeRealBalance() {
    launch(exceptionHandler) {
      // To avoid waiting collect coroutine if there's already have loaded value
      view?.showRealBalance(realBalanceUseCase.getRealBalanceValue(), false)
      // Values from the flow are shown with the flag set to true, unlike the initial snapshot
      // above.
      realBalanceUseCase.realBalance.collectLatest {
        view?.showRealBalance(it, true)
      }
    }
  }

  private fun loadTransactions(isPullToRefresh: Boolean) {
    launch(exceptionHandler) {
      transactionsHistoryUseCase.getTransactions(
        dateFrom = getPlatformLaunchDate(),
        dateTo = currentDate
      ).collectLatest {
        view?.submitTransactions(it)

        if (isPullToRefresh) {
          view?.stopRefreshing()
        }
      }
    }
  }

  fun getPlatformLaunchDate(): LocalDate = DATE_OF_PLATFORM_LAUNCH

  fun onTransactionClick(transaction: Transaction) {
    tabNavigationController.addScreen(TransactionDetailTab(transaction))
  }

  fun refreshBalance() {
    transactionsHistoryUseCase.clear()
    loadTransactions(true)
  }

  fun onPayoutClick() {
    cashierLauncher.launchPayout(activityLauncher)
  }

  fun openDeposit() {
    launch {
      view?.showDepositProgress(true)
      cashierLauncher.launchCashier(
        openFrom = "balance_make_deposit",
        activityLauncher = activityLauncher
      )
      view?.showDepositProgress(false)
    }
  }

  fun showDate(date: LocalDate?) {
    val formattedDate = dateFormatter.formatDate(date ?: currentDate)
    view?.showSelectedDate(formattedDate)
  }

  internal fun createBalanceText() = AnimatedBalanceText(moneyFormatter)

  fun onDatePickerClick() {
    view?.openDatePicker(currentDate)
  }

  fun onPullToRefresh() {
    transactionsHistoryUseCase.clear()
    loadTransactions(true)
  }

  fun onDateSelected(newValue: LocalDate) {
    // Compares the raw picked day with currentDate, which is a month end. So if currentDate is the
    // 31st, picking the 15th of that month counts as not later and first tries a scroll. Only a
    // day after currentDate always forces a reload.
    val selectedDate = newValue.with(TemporalAdjusters.lastDayOfMonth())
    val oldDate = currentDate

    if (!oldDate.isBefore(newValue)) {
      // An earlier or the same month is reloaded only when the view can't show it by itself
      view?.let {
        if (!it.scrollToDateIfLoaded(selectedDate)) {
          updateDate(newValue)
          refreshBalance()
        }
      }
    } else {
      updateDate(newValue)
      refreshBalance()
    }
    // Shows the picked month's last day even when the view only scrolled and currentDate stayed
    // unchanged.
    showDate(selectedDate)
  }

  private fun updateDate(date: LocalDate) {
    currentDate = date.with(TemporalAdjusters.lastDayOfMonth())
  }

  override fun onDestroy() {
    // Drops the cached transactions so a new presenter starts from an empty list.
    transactionsHistoryUseCase.clear()
    super.onDestroy()
  }

  override fun onDestroyView() {
    view?.stopLoading()
    // Undoes the registration from onViewAttached, so payment events stop triggering reloads once
    // the view is gone.
    paymentStatusManager.removeListener(paymentListener)
    super.onDestroyView()
  }
}
