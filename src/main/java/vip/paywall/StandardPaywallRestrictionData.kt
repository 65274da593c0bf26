/*
 * Restriction data that StandardPaywallRestrictionHandler matches by type; carries from and type.
 */
package vip.paywall

import restriction.RestrictionData

data class StandardPaywallRestrictionData(
    val from: String,
    val type: String,
) : RestrictionData
