/*
 * Packages the fragment's scrollToSelectedPosition as a no-argument function, so it can be run
 * later as a callback.
 */
package com.mimenex.trading.modules.trading.bin.investment

internal class InvestmentScrollCallback(private val receiver: InvestmentFragment) : Function0<Unit> {

  fun callScrollToSelectedPosition() {
    receiver.scrollToSelectedPosition()
  }

  override fun invoke() = callScrollToSelectedPosition()
}
