/*
 * Routes standard paywall restrictions to VipPaywallRouter: appliesTo matches by type,
 * isApplicable checks isVipPaywallAvailable, apply calls handleRestriction.
 */
package vip.paywall

import app.paywall.VipPaywallRouter
import restriction.Restriction
import restriction.RestrictionData

class StandardPaywallRestrictionHandler(
    private val vipPaywallUseCase: VipPaywallRouter
) : Restriction<StandardPaywallRestrictionData> {
    
    /**
     * Ignores data; the result depends only on the router flag.
     */
    override fun isApplicable(data: StandardPaywallRestrictionData): Boolean {
        return vipPaywallUseCase.isVipPaywallAvailable
    }

    override fun appliesTo(data: RestrictionData): Boolean {
        return data is StandardPaywallRestrictionData
    }

    override fun apply(data: StandardPaywallRestrictionData) {
        vipPaywallUseCase.handleRestriction(data)
    }
}
