package app.deals

/**
 * Data class, so states with equal start compare equal.
 */
data class ClosedDealState(val start: Long) : DealState()

/** The closing state stamped with the moment it began (the name the mappers use). */
typealias DealStart = ClosedDealState
