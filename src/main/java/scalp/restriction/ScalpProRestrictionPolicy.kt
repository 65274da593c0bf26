/*
 * Routes Scalp Pro indicator restrictions to the VIP paywall router when that paywall is
 * available.
 */
package scalp.restriction

import app.indicator.IndicatorType
import app.paywall.VipPaywallRouter
import restriction.Restriction
import restriction.RestrictionData

internal class ScalpProRestrictionPolicy(
    private val vipPaywallUseCase: VipPaywallRouter
) : Restriction<ScalpProRestrictionData> {

    override fun isApplicable(data: ScalpProRestrictionData): Boolean {
        // False unless the paywall is available and the key matches SCALP_PRO's key.
        return vipPaywallUseCase.isVipPaywallAvailable &&
            IndicatorType.SCALP_PRO.key == data.indicatorKey
    }

    override fun appliesTo(data: RestrictionData): Boolean {
        // Type check only; field values are tested in isApplicable.
        return data is ScalpProRestrictionData
    }

    override fun apply(data: ScalpProRestrictionData) {
        vipPaywallUseCase.handleRestriction(data)
    }

}
