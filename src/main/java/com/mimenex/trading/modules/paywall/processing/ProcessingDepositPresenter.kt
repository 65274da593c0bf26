/*
 * Presenter for the deposit processing screen: on teardown it reports an analytics event, and
 * pollDepositStatus sends the user to the account screen through the post-deposit navigator.
 */
package com.mimenex.trading.modules.paywall.processing

import app.mvp.ScopeProvider
import app.navigation.deposit.PostDepositNavigator
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.AsyncPresenter

class ProcessingDepositPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val paymentAnalytics: PaymentAnalytics,
    private val processingDepositInteractor: PostDepositNavigator,
) : AsyncPresenter<ProcessingDepositFragment>(coroutineScopeFactory) {

  override fun onDestroy() {
    super.onDestroy()
    // Reported only after the parent's teardown has run.
    paymentAnalytics.showPaywallProcessingModal()
  }

  fun pollDepositStatus() {
    processingDepositInteractor.navigateToAccount()
  }
}
