package social.deals

/**
 * Carries only the uuid, since a closed deal keeps no rate, trend or bet.
 */
data class ClosedSocialTradingDealState(
    val uuid: String,
) : DealState

/** The closed social deal under the name the mapper and the presenter use. */
typealias ClosedDealState = ClosedSocialTradingDealState
