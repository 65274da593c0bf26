/*
 * Computes the badge count for the bonuses settings section: unexplored coupons plus unseen
 * deposit banners, or zero while payments are unavailable. A live flow and a one-off snapshot both
 * use this rule.
 */
package app.bonus3

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import app.coupons.UnexploredCouponsUseCase
import app.deposit.banner.DepositBannerViewModel2
import app.payments2.PaymentAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class BadgeCountSettingsItem(
    private val unexploredCouponsUseCase: UnexploredCouponsUseCase,
    private val unseenDepositBannerUseCase: DepositBannerViewModel2,
    private val paymentsAvailabilityUseCase: PaymentAvailability
) : SettingsItem {

    /**
     * Combine emits only after all three sources have emitted once, then again on each change; for
     * example, 2 coupons, 1 banner and payments enabled give 3.
     */
    private val badgeCountFlow: Flow<Int> = combine(
        unexploredCouponsUseCase.countUnexploredCoupons(),
        unseenDepositBannerUseCase.unseenCount,
        paymentsAvailabilityUseCase.availabilityFlow, ::getBadgeCount)

    /**
     * Reads the current values synchronously and applies the same rule, so the sort order matches
     * the badge count.
     */
    override fun getSortOrder(): Int =
        getBadgeCount(unexploredCouponsUseCase.countUnexploredCoupons().value, unseenDepositBannerUseCase.getUnseenBannerCount(), paymentsAvailabilityUseCase.isAvailable)

    override val type: SettingsSection
        get() = SettingsSection.BONUSES

    override fun observeCount(): Flow<Int> {
        return badgeCountFlow
    }

    private fun getBadgeCount(unexploredCouponsCount: Int, unseenDepositBannerCount: Int, isPaymentEnabled: Boolean): Int {
        return if (isPaymentEnabled) {
            unexploredCouponsCount + unseenDepositBannerCount
        } else {
            0
        }
    }
}
