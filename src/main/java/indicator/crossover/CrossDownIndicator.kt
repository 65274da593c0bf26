package indicator.crossover

import algorithm.Indicator

/**
 * Outputs the midpoint between the current high and low values if a downward cross is detected.
 * Otherwise, returns null.
 */
class CrossDownIndicator(
            highAlgorithm: Indicator<Double, Double>,
            lowAlgorithm: Indicator<Double, Double>)
    : CrossoverIndicator(highAlgorithm, lowAlgorithm) {
    override fun computeCross(
        prevHighValue: Double,
        prevLowValue: Double,
        currentHighValue: Double,
        currentLowValue: Double
    ): Double? {
        // High strictly above low, then at or below it. For example, 5/3 then 2/4 gives (2+4)/2 =
        // 3.
        if (prevHighValue > prevLowValue && currentHighValue <= currentLowValue) {
            return (currentHighValue + currentLowValue) / 2
        }
        return null
    }
}
