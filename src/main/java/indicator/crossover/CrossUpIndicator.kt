package indicator.crossover

import algorithm.Indicator

/**
 * Outputs the midpoint between the current high and low values if an upward cross is detected.
 * Otherwise, returns null.
 *
 * @param highAlgorithm Algorithm reading from a "high" value stream
 * @param lowAlgorithm Algorithm reading from a "low" value stream
 */
class CrossUpIndicator(
            highAlgorithm: Indicator<Double, Double>,
            lowAlgorithm: Indicator<Double, Double>)
    : CrossoverIndicator(highAlgorithm, lowAlgorithm) {

    override fun computeCross(
        prevHighValue: Double,
        prevLowValue: Double,
        currentHighValue: Double,
        currentLowValue: Double
    ): Double? {
        // Counts only when high was strictly below low and is now at or above it. For example, 1/2
        // then 4/2 gives (4+2)/2 = 3.
        if (prevHighValue < prevLowValue && currentHighValue >= currentLowValue) {
            return (currentHighValue + currentLowValue) / 2
        }
        return null
    }
}
