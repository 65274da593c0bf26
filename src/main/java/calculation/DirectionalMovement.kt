package calculation

import algorithm.Indicator
import com.mimenex.trading.data.types.OhlcPrice
import indicators2.WildersMaIndicator
import trading.atr.TrueRange
import kotlin.math.abs

/**
 * Wilder's directional movement over whole candles, shared by the ADX pane's lines: the true range
 * and the +DM/-DM moves, each smoothed with Wilder's average over [period] candles. +DI and -DI
 * are the smoothed moves as a percentage of the smoothed range; null until the averages are filled.
 */
internal class DirectionalMovement(period: Int) {
    private val trueRange = TrueRange()
    private val rangeAverage = WildersMaIndicator(period)
    private val plusAverage = WildersMaIndicator(period)
    private val minusAverage = WildersMaIndicator(period)
    private var previous: OhlcPrice? = null
    private var current: OhlcPrice? = null

    val plusDi: Double? get() = percentOfRange(plusAverage.value())
    val minusDi: Double? get() = percentOfRange(minusAverage.value())

    /** |+DI - -DI| / (+DI + -DI) in percent; 0 when both are 0. */
    val dx: Double?
        get() {
            val plus = plusDi ?: return null
            val minus = minusDi ?: return null
            val sum = plus + minus
            return if (sum == 0.0) 0.0 else 100.0 * abs(plus - minus) / sum
        }

    fun add(candle: OhlcPrice) {
        previous = current
        current = candle
        trueRange.add(candle)
        rangeAverage.add(trueRange.value)
        plusAverage.add(plusMove(candle))
        minusAverage.add(minusMove(candle))
    }

    /** The latest candle changed: its moves are measured again against the same previous candle. */
    fun updateLast(candle: OhlcPrice) {
        current = candle
        trueRange.updateLast(candle)
        rangeAverage.updateLast(trueRange.value)
        plusAverage.updateLast(plusMove(candle))
        minusAverage.updateLast(minusMove(candle))
    }

    private fun percentOfRange(move: Double?): Double? {
        val range = rangeAverage.value() ?: return null
        val smoothedMove = move ?: return null
        return if (range == 0.0) 0.0 else 100.0 * smoothedMove / range
    }

    /** The high's rise over the previous candle, when it beats the low's fall; else 0. */
    private fun plusMove(candle: OhlcPrice): Double {
        val prev = previous ?: return 0.0
        val up = candle.high - prev.high
        val down = prev.low - candle.low
        return if (up > down && up > 0) up else 0.0
    }

    /** The low's fall under the previous candle, when it beats the high's rise; else 0. */
    private fun minusMove(candle: OhlcPrice): Double {
        val prev = previous ?: return 0.0
        val up = candle.high - prev.high
        val down = prev.low - candle.low
        return if (down > up && down > 0) down else 0.0
    }
}

/** Base of the ADX pane's candle indicators: feeds every candle to one [DirectionalMovement]. */
abstract class DirectionalIndicator internal constructor(period: Int) : Indicator<OhlcPrice, Double> {
    internal val movement = DirectionalMovement(period)

    override fun add(value: OhlcPrice) = movement.add(value)

    override fun updateLast(value: OhlcPrice) = movement.updateLast(value)
}
