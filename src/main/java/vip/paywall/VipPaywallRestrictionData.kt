/*
 * Restriction data that VipPaywallRestrictionHandler matches by type; carries from and type.
 */
package vip.paywall

import restriction.RestrictionData

data class VipPaywallRestrictionData(
    val from: String,
    val type: String,
) : RestrictionData
