package com.mimenex.trading.modules.balance.transactions.processing

/**
 * Represents a click action for the "Learn More" button.
 * This class triggers the corresponding callback method in the [TransactionProcessingAlertFragment]
 * when the "Learn More" button is clicked.
 *
 * @param fragment The [TransactionProcessingAlertFragment] instance to which this click action is bound.
 */
class LearnMoreClickAction(
    private val fragment: TransactionProcessingAlertFragment
) : () -> Unit {

    /**
     * Passes the click on to the fragment, so the callback can go wherever a () -> Unit is
     * expected.
     */
    override fun invoke() {
        fragment.onLearnMoreClicked()
    }
}
