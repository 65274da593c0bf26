/*
 * Supplies, as a RestrictedPass, one restriction: a standard paywall restriction built from
 * "personal_callback" and "feature".
 */
package app.quavevik

import restriction.RestrictedPass
import restriction.RestrictionData
import vip.paywall.StandardPaywallRestrictionData

/**
 * Ограничения фичи персонального коллбэка.
 */
class QuaveVikFeature : RestrictedPass {
    override val restrictions: Set<RestrictionData> = setOf(
        StandardPaywallRestrictionData("personal_callback", "feature")
    )

    companion object
}
