/*
 * Decides whether the paywall applies to the current user by combining the VIP paywall gate, the
 * payments restriction flag and the user's status tier. The flow re-evaluates on each distinct
 * status emission, while the getters evaluate once against the status read at call time. The gate
 * and payment flags are read at each evaluation, so a change in them alone triggers no new
 * emission.
 */
package app.paywall

import app.payments2.PaymentAvailabilityConfig
import app.status.StatusUseCase
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isFree
import com.mimenex.trading.data.types.status.isGold
import com.mimenex.trading.data.types.status.isStandard
import com.mimenex.trading.data.types.status.isVipAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PaywallAvailabilityUseCase(
  private val statusUseCase: StatusUseCase,
  private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
  private val vipPaywallAvailabilityConfig: VipPaywallGate
) {
  /**
   * distinctUntilChanged runs before map, so equal repeated statuses are skipped, but two
   * different statuses that both map to true still emit true twice.
   */
  val paywallAvailability: Flow<Boolean> = statusUseCase
    .userStatusFlow
    .distinctUntilChanged()
    .map(::isPaywallAvailableFor)

  /**
   * Example: gate enabled, payments restricted and Gold status give true, while the same flags
   * with a Free status give false.
   */
  private fun isPaywallAvailableFor(userStatus: UserStatus): Boolean {
    return vipPaywallAvailabilityConfig.isEnabledForAppType() &&
            paymentsAvailabilityConfig.isRestricted &&
            (userStatus.isStandard || userStatus.isGold)
  }

  private fun isFreeOrVip(userStatus: UserStatus): Boolean {
    return userStatus.isFree || userStatus.isVipAtLeast
  }

  /**
   * Unlike isPaywallAvailableFor, this asks the gate's isPaywallAvailable and excludes Free and
   * VIP-or-above tiers rather than listing allowed ones.
   */
  private fun isVipPaywallRequiredFor(userStatus: UserStatus): Boolean {
    return vipPaywallAvailabilityConfig.isPaywallAvailable() &&
            paymentsAvailabilityConfig.isRestricted &&
            !isFreeOrVip(userStatus)
  }

  val isVipPaywallRequired: Boolean
    get() {
      return isVipPaywallRequiredFor(statusUseCase.requireUserStatus())
    }

  val isPaywallAvailable: Boolean
    get() = isPaywallAvailableFor(statusUseCase.requireUserStatus())
}
