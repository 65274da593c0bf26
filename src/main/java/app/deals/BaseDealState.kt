/*
 * Sealed base that stores the DealState its subclasses pass in.
 */
package app.deals

sealed class BaseDealState(val dealState: DealState)
