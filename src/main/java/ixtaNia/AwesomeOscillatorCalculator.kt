/*
 * Turns each OHLC candle into its median price and feeds that price to two simple moving averages,
 * then reports the fast average minus the slow one. add appends a new candle to both averages and
 * updateLast revises the latest one, so the two averages always cover the same candles.
 */
package ixtaNia

import algorithm.Indicator
import com.mimenex.trading.data.types.OhlcPrice
import indicators2.SimpleMovingAverage

class AwesomeOscillatorCalculator(fastPeriod: Int, slowPeriod: Int) : Indicator<OhlcPrice, Double> {
    private val fastAverage = SimpleMovingAverage(fastPeriod)
    private val slowAverage = SimpleMovingAverage(slowPeriod)

    private fun medianPrice(value: OhlcPrice): Double {
        // A high of 12 and a low of 8 give 10.0.
        return (value.high + value.low) / 2.0
    }

    /**
     * Returns null until both averages have a value; a fast value of 5.0 and a slow value of 3.5
     * give 1.5.
     */
    private fun oscillatorValue(): Double? {
        return fastAverage.value?.let { fastValue ->
            slowAverage.value?.let { slowValue ->
                fastValue.toDouble() - slowValue.toDouble()
            }
        }
    }

    override val value: Double?
        get() = oscillatorValue()

    override fun updateLast(value: OhlcPrice) {
        val candleMedianPrice = medianPrice(value)
        fastAverage.updateLast(candleMedianPrice)
        slowAverage.updateLast(candleMedianPrice)
    }

    override fun add(value: OhlcPrice) {
        val candleMedianPrice = medianPrice(value)
        fastAverage.add(candleMedianPrice)
        slowAverage.add(candleMedianPrice)
    }
}
