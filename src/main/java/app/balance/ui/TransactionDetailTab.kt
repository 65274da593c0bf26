/*
 * Navigation screen that holds one transaction and builds its detail fragment from it on demand.
 */
package app.balance.ui

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.modules.balance.transactions.detail.TransactionDetailFragment

internal class TransactionDetailTab(private val transaction: Transaction) : FragmentScreen() {

    override fun getTag(): String = "transaction_detail_fragment"

    override fun createFragment(): Fragment {
        // Each call makes a new fragment for the transaction passed at construction.
        return TransactionDetailFragment.newInstance(transaction)
    }
}
