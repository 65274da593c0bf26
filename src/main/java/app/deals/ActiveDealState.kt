/*
 * Wraps a DealState for active deals, starting from EmptyState by default.
 */
package app.deals

class ActiveDealState(dealState: DealState = EmptyState) : BaseDealState(dealState)
