/*
 * Exposes AccountsFragment.makeAction as a bound one-argument function taking an ActionType.
 */
package com.mimenex.trading.modules.trading.accounts.presentation

import accounts.ActionType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MakeActionReference(
  receiver: Any,
) : FunctionReferenceImpl(
  1,
  receiver,
  AccountsFragment::class.java,
  "makeAction",
  "makeAction(Lcom/mimenex/trading/modules/trading/accounts/presentation/ActionType;)V",
  0
), (ActionType) -> Any? {
  /**
   * Any receiver other than an AccountsFragment makes this cast throw ClassCastException.
   */
  override fun invoke(p1: ActionType) {
    (receiver as AccountsFragment).makeAction(p1)
  }
}
