/*
 * Wraps an indicator key in a single indicators feature restriction, exposed as a RestrictedPass.
 */
package scalp.restriction

import restriction.RestrictedPass
import restriction.RestrictionData

internal class IndicatorRestrictions(indicatorKey: String) : RestrictedPass {

    /**
     * Built once at construction and holds exactly one entry.
     */
    override val restrictions: Set<RestrictionData> = setOf(
        ScalpProRestrictionData(
            from = "indicators",
            type = "feature",
            indicatorKey = indicatorKey
        )
    )

    companion object {

    }

}
