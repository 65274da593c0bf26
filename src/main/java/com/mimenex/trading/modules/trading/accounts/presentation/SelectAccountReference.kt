/*
 * Exposes AccountsFragment.selectAccount as a bound one-argument function taking an AccountVO.
 */
package com.mimenex.trading.modules.trading.accounts.presentation

import accounts.AccountVO
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectAccountReference(
  receiver: Any,
) : FunctionReferenceImpl(
  1,
  receiver,
  AccountsFragment::class.java,
  "selectAccount",
  "selectAccount(Lcom/mimenex/trading/modules/trading/accounts/presentation/AccountVO;)V",
  0
), (AccountVO) -> Any? {
  /**
   * Any receiver other than an AccountsFragment makes this cast throw ClassCastException.
   */
  override fun invoke(p1: AccountVO) {
    (receiver as AccountsFragment).selectAccount(p1)
  }
}
