package social.deals

/**
 * State of a social trading deal.
 */
sealed interface DealState
