package indicators2

import algorithm.Indicators.Indicator

/**
 * Specialises Indicator so both its type parameters are Double.
 */
interface DoubleIndicator : Indicator<Double, Double> {
    /** The current value, null while the indicator has too few values. */
    fun value(): Double?

    override val value: Double?
        get() = value()
}
