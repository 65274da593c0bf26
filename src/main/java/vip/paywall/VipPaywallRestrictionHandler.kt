/*
 * Routes VIP paywall restrictions to VipPaywallRouter: appliesTo matches by type, isApplicable
 * checks isPaywallAvailable, apply calls showMainAppPaywall.
 */
package vip.paywall

import app.paywall.VipPaywallRouter
import restriction.Restriction
import restriction.RestrictionData

class VipPaywallRestrictionHandler(
    private val vipPaywallUseCase: VipPaywallRouter
) : Restriction<VipPaywallRestrictionData> {
    
    /**
     * Ignores data; the result depends only on the router flag.
     */
    override fun isApplicable(data: VipPaywallRestrictionData): Boolean {
        return vipPaywallUseCase.isPaywallAvailable
    }

    override fun appliesTo(data: RestrictionData): Boolean {
        return data is VipPaywallRestrictionData
    }

    override fun apply(data: VipPaywallRestrictionData) {
        vipPaywallUseCase.showMainAppPaywall(data)
    }
}
