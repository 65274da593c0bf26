/*
 * Builds the paywall screen model by putting a formatted deposit amount into the localized button
 * label.
 */
package app.paywall2

import android.content.Context
import app.money.MoneyFormatter
import com.mimenex.trading.R

class GoToMainAppPaywallMapper(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter
) {

    fun formatPaywallButton(depositAmount: Long): GoToMainAppPaywallScreenVO {
        return GoToMainAppPaywallScreenVO(
            depositButtonText = context.getString(R.string.paywall_standard_button_2).format(
                moneyFormatter.formatAmount(depositAmount)
            )
        )
    }

}
