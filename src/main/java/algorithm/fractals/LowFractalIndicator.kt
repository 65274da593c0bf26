/*
 * Bundles low fractals with equal lows allowed, and keeps the latest value that was found.
 */
package algorithm.fractals

class LowFractalIndicator(period: Int) : HoldingIndicator(LowFractals(period, true))
