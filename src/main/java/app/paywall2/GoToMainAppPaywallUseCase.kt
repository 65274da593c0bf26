/*
 * Builds the paywall screen model from the deposit still needed for vip status. StatusCalculator
 * reports the remaining amount, and the mapper turns it into button text.
 */
package app.paywall2

import app.status.StatusCalculator
import com.mimenex.trading.data.types.status.Status

class GoToMainAppPaywallUseCase(
    private val statusDepositUseCase: StatusCalculator,
    private val goToMainAppPaywallMapper: GoToMainAppPaywallMapper
) {

    fun buildPaywallModel(): GoToMainAppPaywallScreenVO {
        return goToMainAppPaywallMapper.formatPaywallButton(getVipDepositAmount())
    }

    private fun getVipDepositAmount(): Long = statusDepositUseCase.getDepositsRemaining(Status.Name.vip)

}
