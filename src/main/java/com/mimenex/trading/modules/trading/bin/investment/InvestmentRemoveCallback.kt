/*
 * Wraps the presenter's remove handler as an item-taking function; the item's data ends up in the
 * controller's onInvestmentChosen.
 */
package com.mimenex.trading.modules.trading.bin.investment

import selector.SelectorItem

internal class InvestmentRemoveCallback(private val receiver: InvestmentPresenter) :
    Function1<SelectorItem<Long>, Unit> {

  fun callOnRemoveInvestmentClick(item: SelectorItem<Long>) {
    receiver.onRemoveInvestmentClick(item)
  }

  override fun invoke(p0: SelectorItem<Long>) = callOnRemoveInvestmentClick(p0)
}
