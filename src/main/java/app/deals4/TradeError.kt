/*
 * Root of a sealed, throwable family of trade failures that callers can match exhaustively.
 */
package app.deals4

sealed class TradeError : Throwable()
