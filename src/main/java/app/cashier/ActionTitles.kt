/*
 * Maps cashier action or page keys to a title string resource, with two keys each for adding funds
 * and withdrawal.
 */
package app.cashier

import com.mimenex.trading.R

class ActionTitles {
    companion object {
        private val actionTitles = mapOf(
            "payment_action" to R.string.adding_funds,
            "deposit" to R.string.adding_funds,
            "payout_action" to R.string.withdrawal,
            "withdrawal" to R.string.withdrawal
        )
    }

    /**
     * Returns null for any key not in the map.
     */
    fun getTitleResId(actionOrPage: String) = actionTitles[actionOrPage]
}
