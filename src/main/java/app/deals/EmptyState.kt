/*
 * A single shared DealState instance that adds nothing to its base class.
 */
package app.deals

object EmptyState : DealState()
