/*
 * Sealed base for deal states, so a when over it can be exhaustive.
 */
package app.deals

sealed class DealState
