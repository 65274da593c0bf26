/*
 * Passes a DealState to BaseDealState, using EmptyState when none is given.
 */
package app.deals

class DealStateWrapper(dealState: DealState = EmptyState) : BaseDealState(dealState)
