/*
 * Sealed, so every implementation must be in this module and package, which lets a when over
 * DealsState be exhaustive.
 */
package alvevo

sealed interface DealsState
