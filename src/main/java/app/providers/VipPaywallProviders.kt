/*
 * Builds the VIP paywall restriction pipeline. Three factories wrap the same kind of
 * VipPaywallRouter in different handlers, and createRestrictionsFilter hands a set of them plus a
 * RestrictionSorter to a RestrictionChecker.
 */
package app.providers

import app.paywall.VipPaywallRouter
import restriction.Restriction
import restriction.RestrictionChecker
import restriction.RestrictionData
import restriction.RestrictionSorter
import scalp.restriction.ScalpProRestrictionPolicy
import vip.paywall.StandardPaywallRestrictionHandler
import vip.paywall.VipPaywallRestrictionHandler

object VipPaywallProviders {
    fun createRestrictionsProvider(): RestrictionSorter =
        RestrictionSorter()

    /**
     * The cast gives each handler the element type Restriction<RestrictionData> that
     * createRestrictionsFilter's set requires.
     */
    fun createVipPaywallRestriction(vipPaywallUseCase: VipPaywallRouter): Restriction<RestrictionData> =
        VipPaywallRestrictionHandler(vipPaywallUseCase) as Restriction<RestrictionData>

    /**
     * The set is passed on as given, so the caller decides which handlers the checker sees.
     */
    fun createRestrictionsFilter(
        restrictions: Set<Restriction<RestrictionData>>,
        restrictionSorter: RestrictionSorter,
    ): RestrictionChecker =
        RestrictionChecker(restrictions, restrictionSorter)

    fun createVipPaywallLocked(vipPaywallUseCase: VipPaywallRouter): Restriction<RestrictionData> =
        StandardPaywallRestrictionHandler(vipPaywallUseCase) as Restriction<RestrictionData>

    fun createVipPaywallDefault(vipPaywallUseCase: VipPaywallRouter): Restriction<RestrictionData> {
        return ScalpProRestrictionPolicy(vipPaywallUseCase) as Restriction<RestrictionData>
    }
}
