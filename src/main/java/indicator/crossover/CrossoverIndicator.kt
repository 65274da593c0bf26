package indicator.crossover

import algorithm.Indicator

/**
 * Computes a value when the results of a "high" and a "low" indicator cross each other.
 * Both indicators are fed the same values.
 */
abstract class CrossoverIndicator(
            private val highAlgorithm: Indicator<Double, Double>,
            private val lowAlgorithm: Indicator<Double, Double>)
    : Indicator<Double, Double> {

    private var previousHighResult: Double? = null
    private var previousLowResult: Double? = null
    private var currentHighResult: Double? = null
    private var currentLowResult: Double? = null

    /**
     * Replaces only the current results and keeps the previous ones, so the latest point is
     * revised but still compared with the last add.
     */
    override fun updateLast(value: Double) {
        highAlgorithm.updateLast(value)
        lowAlgorithm.updateLast(value)

        currentHighResult = highAlgorithm.value
        currentLowResult = lowAlgorithm.value
    }

    /**
     * Null until two adds give non-null results from both indicators, since a cross needs a before
     * and an after.
     */
    override val value: Double? get() {
        if (previousHighResult == null || previousLowResult == null ||
            currentHighResult == null || currentLowResult == null) {
            return null
        }

        return computeCross(previousHighResult!!,
            previousLowResult!!,
            currentHighResult!!,
            currentLowResult!!)
    }

    /**
     * Compute cross
     *
     * @return A value calculated based off of the high and low values crossing. Will return
     * null if there is no cross event in the provided data
     */
    abstract fun computeCross(prevHighValue: Double,
                     prevLowValue: Double,
                     currentHighValue: Double,
                     currentLowValue: Double): Double?

    override fun add(value: Double) {
        highAlgorithm.add(value)
        lowAlgorithm.add(value)

        // Shift before refreshing, or previous would equal the new result.
        previousHighResult = currentHighResult
        currentHighResult = highAlgorithm.value

        previousLowResult = currentLowResult
        currentLowResult = lowAlgorithm.value
    }
}
