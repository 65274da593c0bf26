package indicators2

import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Hull moving average: a WMA over sqrt(period) of 2 * WMA(period / 2) - WMA(period), which follows
 * the price with less lag than a plain WMA. Null until both inner averages have values and the
 * outer window is full.
 */
class HullMovingAverage(period: Int) : DoubleIndicator {
    private val halfWma = WmaIndicator(maxOf(1, period / 2))
    private val fullWma = WmaIndicator(period)
    private val hullWma = WmaIndicator(maxOf(1, sqrt(period.toDouble()).roundToInt()))

    override fun add(value: Double) {
        halfWma.add(value)
        fullWma.add(value)
        difference()?.let { hullWma.add(it) }
    }

    override fun updateLast(value: Double) {
        halfWma.updateLast(value)
        fullWma.updateLast(value)
        difference()?.let { hullWma.updateLast(it) }
    }

    override fun value(): Double? = hullWma.value()

    private fun difference(): Double? {
        val half = halfWma.value() ?: return null
        val full = fullWma.value() ?: return null
        return 2 * half - full
    }
}
