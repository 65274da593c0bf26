/*
 * Connects the investment fragment to InvestmentAmountController. On attach it shows the current
 * items, registers a listener and a change callback, and then starts observing. On destroy it
 * clears both and stops observing. Controller updates and errors reach the view through null-safe
 * calls, so they are dropped once the view is gone. Clicking an item stores its value and calls
 * dismissView. Remove clicks and custom text go straight to the controller.
 */
package com.mimenex.trading.modules.trading.bin.investment

import app.money.MoneyFormatter
import app.sheet.SheetController
import com.mimenex.trading.presentation.Presenter
import selector.SelectorItem

class InvestmentPresenter(
    private val investmentUseCase: InvestmentAmountController,
    private val sheetController: SheetController,
    private val moneyFormatter: MoneyFormatter
) : Presenter<InvestmentFragment>() {
  private val listener = object : InvestmentAmountController.InvestmentListener {

    override fun onItemsUpdated(items: List<SelectorItem<Long>>) {
      view?.showInvestments(items)
    }

    override fun onError(errorMessage: String) {
      view?.showError(errorMessage)
    }
  }

  override fun onViewAttached(view: InvestmentFragment) {
    super.onViewAttached(view)
    // Items are shown before observing starts, so the list is filled even if no update arrives.
    view.showInvestments(investmentUseCase.getInvestmentItems())
    investmentUseCase.setListener(listener)
    investmentUseCase.setOnChangedCallback(::dismissView)
    investmentUseCase.startObserving()
  }

  override fun onDestroy() {
    // Listener and callback are cleared before stopping, so the controller keeps no references
    // back into this presenter.
    investmentUseCase.setListener(null)
    investmentUseCase.setOnChangedCallback(null)
    investmentUseCase.stopObserving()
    super.onDestroy()
  }

  fun onInvestmentClick(item: SelectorItem<Long>) {
    investmentUseCase.setSelectedInvestment(item.data)
    dismissView()
  }

  fun getMoneyFormattedWithRound(money: Long): String {
    return moneyFormatter.formatNoFraction(money)
  }

  fun onRemoveInvestmentClick(item: SelectorItem<Long>) {
    investmentUseCase.onInvestmentChosen(item.data)
  }

  // Passes the text currently entered in the view (or null when detached) to the use case.
  fun saveCustomInvestment() {
    val longText = view?.getCustomInvestmentText()
    investmentUseCase.onInvestmentTextChanged(longText)
  }

  fun getSelectedIndex(): Int {
    return investmentUseCase.getSelectedIndex()
  }

  /**
   * Each change callback and each item click ends here, in sheetController.trackToolsClick.
   */
  private fun dismissView() {
    sheetController.trackToolsClick()
  }
}
