/*
 * Rows reach the screen through showAccounts, which hands the list to the adapter. Taps come back
 * through the adapter's two callbacks, selectAccount and makeAction, and both forward to the
 * presenter.
 */
package com.mimenex.trading.modules.trading.accounts.presentation

import accounts.AccountVO
import accounts.ActionType
import android.os.Bundle
import android.view.View
import app.account.adapter.AccountAdapter
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentAccountsBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import snackbar.showError
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The account selector sheet: every account of the user as a row; a tap switches to it, the row's
 * action button tops up the real account or refreshes the demo balance.
 */
class AccountsFragment : NucleusFragment<AccountsPresenter>(
    R.layout.fragment_accounts,
    PresenterFactory { ScreenComponentProvider.requireValue().accountsPresenter() }
) {

    private val binding: FragmentAccountsBinding by FragmentViewBindingProperty { fragment: AccountsFragment ->
        ViewBindingReflector(FragmentAccountsBinding::class.java).bind(fragment)
    }

    // Created once with the fragment, not with its view, so a recreated view gets this same
    // adapter and whatever list was last submitted to it.
    private val accountAdapter = AccountAdapter(::selectAccount, ::makeAction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter has to be attached to each newly created recycler, because the view, unlike
        // the adapter, is rebuilt.
        binding.accountsRecycler.adapter = accountAdapter
        super.onViewCreated(view, savedInstanceState)
    }

    fun showAccounts(accounts: List<AccountVO>) {
        accountAdapter.submitList(accounts)
    }

    fun showError(message: String) {
        binding.root.showError(message)
    }

    fun selectAccount(accountVO: AccountVO) {
        presenter.onAccountClick(accountVO)
    }

    // NO_ACTION rows reach the presenter with nothing to do, so the tap is swallowed here.
    fun makeAction(actionType: ActionType) {
        when (actionType) {
            ActionType.MAKE_DEPOSIT -> presenter.openAccountSelector()
            ActionType.REFRESH_DEMO_BALANCE -> presenter.onRetry()
            ActionType.NO_ACTION -> Unit
        }
    }
}
