/*
 * Lets this package refer to timer.TradeTimer by the same short name.
 */
package timerstate

typealias TradeTimer = timer.TradeTimer
