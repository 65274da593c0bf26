/*
 * Wraps the presenter's investment-click handler as a function taking a selector item, so it can
 * be passed wherever an item lambda is expected.
 */
package com.mimenex.trading.modules.trading.bin.investment

import selector.SelectorItem

internal class InvestmentClickCallback(private val receiver: InvestmentPresenter) :
    Function1<SelectorItem<Long>, Unit> {

  fun callOnInvestmentClick(item: SelectorItem<Long>) {
    receiver.onInvestmentClick(item)
  }

  override fun invoke(p0: SelectorItem<Long>) = callOnInvestmentClick(p0)
}
