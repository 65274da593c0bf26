/*
 * Sealed marker type letting code branch exhaustively over the indicator settings classes declared
 * alongside it.
 */
package app.indicator.settings

sealed interface IndicatorSettings
