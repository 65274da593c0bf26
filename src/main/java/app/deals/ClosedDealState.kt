package app.deals

/**
 * Data class, so states with equal start compare equal.
 */
data class ClosedDealState(val start: Long) : DealState()
