/*
 * Navigation screen that keeps a transaction and its processing alert data and passes both to a
 * new alert fragment whenever one is created.
 */
package app.balance.ui

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.modules.balance.transactions.processing.TransactionProcessingAlertFragment
import transactions.alert.TransactionProcessingAlertData

internal class TransactionProcessingAlertTab(
    private val transaction: Transaction,
    private val alertData: TransactionProcessingAlertData
) : FragmentScreen() {

    /**
     * The tag is fixed, so every instance shares it whatever transaction it holds.
     */
    override fun getTag(): String = "transaction_processing_alert_fragment"

    override fun createFragment(): Fragment {
        return TransactionProcessingAlertFragment.newInstance(transaction, alertData)
    }
}
