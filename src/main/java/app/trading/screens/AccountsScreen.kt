/*
 * Each createFragment call returns a new AccountsFragment, and getFragmentTag supplies the fixed
 * tag for this screen.
 */
package app.trading.screens

import com.mimenex.trading.modules.trading.accounts.presentation.AccountsFragment
import navigation.FragmentScreen

class AccountsScreen : FragmentScreen() {
    override fun createFragment(): AccountsFragment {
        return AccountsFragment()
    }

    override fun getFragmentTag(): String {
        return "accounts_fragment"
    }
}
