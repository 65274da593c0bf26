/*
 * Wraps a DealState for open deals, starting from EmptyState by default.
 */
package app.deals

class OpenDealState(dealState: DealState = EmptyState) : BaseDealState(dealState)
