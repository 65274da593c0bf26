/*
 * Builds DepositButton values by inserting a formatted deposit amount into a string resource
 * template. The template is read from the Context once and then cached.
 */
package app.paywall

import android.content.Context
import app.money.MoneyFormatter
import com.mimenex.trading.R

class DepositButtonFactory(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter
) {
    /**
     * Resolved on first access, so the resource lookup happens only once per factory instance.
     */
    private val depositButtonTextLazy: String by lazy { loadDepositButtonText() }

    private fun loadDepositButtonText(): String {
        return context.getString(R.string.onboarding_paywall_deposit_button)
    }

    private fun getDepositButtonText(): String {
        return depositButtonTextLazy
    }

    fun createButton(depositAmount: Long): DepositButton {
        return DepositButton(
            buttonText = String.format(
                getDepositButtonText(),
                moneyFormatter.format(depositAmount)
            )
        )
    }
}
