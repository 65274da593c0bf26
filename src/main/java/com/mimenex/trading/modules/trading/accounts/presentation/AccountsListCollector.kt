/*
 * Passes each emitted account list to the presenter's view, dropping emissions while no view is
 * attached.
 */
package com.mimenex.trading.modules.trading.accounts.presentation

import accounts.AccountVO
import kotlinx.coroutines.flow.FlowCollector

internal class AccountsListCollector(
  private val presenter: AccountsPresenter,
) : FlowCollector<List<AccountVO>> {

  override suspend fun emit(value: List<AccountVO>) {
    presenter.view?.showAccounts(value)
  }
}
