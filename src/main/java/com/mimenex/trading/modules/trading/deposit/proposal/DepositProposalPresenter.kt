/*
 * Records analytics for the deposit proposal sheet and handles its two actions. The proposal id is
 * copied from the view on each attach. A shown event fires only on first creation. A close event
 * fires on destroy unless the user confirmed or opened the cashier first.
 */
package com.mimenex.trading.modules.trading.deposit.proposal

import app.cashier.CashierLauncher
import app.mvp.ScopeProvider
import app.sheet.SheetController
import com.mimenex.trading.common.analitycs.DepositProposalEvents
import com.mimenex.trading.presentation.AsyncPresenter

public class DepositProposalPresenter(
  coroutineScopeFactory: ScopeProvider,
  private val modalsAnalytics: DepositProposalEvents,
  private val sheetController: SheetController,
  private val cashierLauncher: CashierLauncher,
) : AsyncPresenter<DepositProposalFragment>(coroutineScopeFactory) {
  private var proposalId: String = ""

  /**
   * Either action clears this flag, so onDestroy does not also record a close.
   */
  private var trackingEnabled: Boolean = true

  override fun onViewAttached(view: DepositProposalFragment, isFirstCreation: Boolean) {
    super.onViewAttached(view, isFirstCreation)
    proposalId = view.proposalId
    if (isFirstCreation) modalsAnalytics.trackShown(proposalId)
  }

  override fun onDestroy() {
    if (trackingEnabled) modalsAnalytics.trackClose(proposalId)
    super.onDestroy()
  }

  public fun onDepositConfirmed() {
    trackingEnabled = false
    modalsAnalytics.trackDemoClick(proposalId)
    sheetController.trackToolsClick()
  }

  public fun onOpenCashier() {
    trackingEnabled = false
    modalsAnalytics.trackDepositClick(proposalId)
    // The cashier launch and the tools-click tracking run in order inside the view-scoped
    // coroutine; proposal id 42 gives the source tag deposit_proposal_42.
    launchInViewScope {
      cashierLauncher.launchCashier("deposit_proposal_$proposalId")
      sheetController.trackToolsClick()
    }
  }

  public companion object
}
