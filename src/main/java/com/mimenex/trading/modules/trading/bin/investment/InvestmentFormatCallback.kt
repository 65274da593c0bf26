/*
 * Exposes the presenter's no-fraction money formatting as a Long-to-String function that can be
 * passed as a formatter lambda.
 */
package com.mimenex.trading.modules.trading.bin.investment

internal class InvestmentFormatCallback(private val receiver: InvestmentPresenter) :
    Function1<Long, String> {
  fun callGetMoneyFormattedWithRound(value: Long): String = receiver.getMoneyFormattedWithRound(value)
  override fun invoke(p0: Long): String = callGetMoneyFormattedWithRound(p0)
}
