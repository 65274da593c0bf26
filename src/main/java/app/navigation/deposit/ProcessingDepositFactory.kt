/*
 * Supplies the screen for a deposit still in progress, building a new ProcessingDepositFragment on
 * each call under one fixed fragment tag.
 */
package app.navigation.deposit

import com.mimenex.trading.modules.paywall.processing.ProcessingDepositFragment
import app.navigation.FragmentScreen

class ProcessingDepositFactory : FragmentScreen() {
    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createFragment(): ProcessingDepositFragment = ProcessingDepositFragment()

    private companion object {
        const val FRAGMENT_TAG = "processing_deposit_fragment"
    }
}
