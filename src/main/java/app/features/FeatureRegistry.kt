/*
 * Declares one VipPaywallRestrictionData, built from "account_switching" and "account", as the
 * only restriction this RestrictedPass exposes.
 */
package app.features

import restriction.RestrictedPass
import restriction.RestrictionData
import vip.paywall.VipPaywallRestrictionData

class FeatureRegistry(
) : RestrictedPass {
    override val restrictions: Set<RestrictionData> = setOf(
        VipPaywallRestrictionData("account_switching", "account")
    )

    companion object
}
