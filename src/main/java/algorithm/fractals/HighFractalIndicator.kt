/*
 * Bundles high fractals with equal highs allowed, and keeps the latest value that was found.
 */
package algorithm.fractals

class HighFractalIndicator(period: Int) : HoldingIndicator(HighFractals(period, true))
