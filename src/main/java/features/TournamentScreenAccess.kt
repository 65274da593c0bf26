package features

import restriction.RestrictedPass
import restriction.RestrictionData
import vip.paywall.VipPaywallRestrictionData

/**
 * Opening a tournament's trade room switches to the tournament account, so it sits behind the same
 * VIP paywall as any account switch, tagged as coming from the tournaments.
 */
class TournamentScreenAccess : RestrictedPass {
    override val restrictions: Set<RestrictionData> = setOf(
        VipPaywallRestrictionData("tournaments", "account")
    )
}
