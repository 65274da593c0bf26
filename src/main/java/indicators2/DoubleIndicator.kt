package indicators2

import algorithm.Indicators.Indicator

/**
 * Specialises Indicator so both its type parameters are Double.
 */
interface DoubleIndicator : Indicator<Double, Double>
