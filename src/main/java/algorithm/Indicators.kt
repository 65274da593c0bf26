/*
 * Computes technical indicators incrementally, one sample at a time, with add appending a new bar
 * and updateLast revising the newest one in place. RollingWindow is a fixed-capacity buffer with
 * simple statistics, and CommodityChannelIndex and NormalizedMomentum read from it.
 * RelativeStrengthIndex and CommodityChannelIndex also pass derived values into moving averages
 * built from a MovingAverageType. ParabolicSar keeps its own three-bar history and reversal state.
 * Each indicator holds mutable state, so updateLast is meant to follow at least one add, and value
 * reflects every call made so far.
 */
package algorithm

import chart.indicator.MovingAverageType
import chart.indicator.createMovingAverage
import com.mimenex.trading.data.types.OhlcPrice
import com.mimenex.trading.data.types.OhlcType
import indicators2.DoubleIndicator
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class Indicators {
    /**
     * Shared contract for the indicators here: add advances to a new sample, updateLast replaces
     * the most recent one, and the nullable value lets an implementation report that it has no
     * reading yet.
     */
    interface Indicator<I, O> {
        fun add(value: I)
        fun updateLast(value: I)
        val value: O?
    }

    /**
     * FIFO buffer that holds at most period values; for period 3, pushing 1, 2, 3, 4 leaves [2, 3,
     * 4].
     */
    class RollingWindow(
        private val period: Int
    ) {
        private val values: MutableList<Double>

        init {
            check(period >= 1) { "Period must be at least 1, current period = $period" }
            values = ArrayList(period)
        }

        fun average() = values.average()

        val isNotFull
            get() = !isFull

        val isFull
            get() = values.size == period

        /**
         * On an empty window this appends instead, so an updateLast that comes before any push
         * still stores a value.
         */
        fun replaceLast(value: Double) {
            if (values.isEmpty()) {
                values.add(value)
            } else {
                values[values.lastIndex] = value
            }
        }

        /**
         * Population mean absolute deviation, dividing by the count rather than count minus one;
         * [1, 2, 3] gives (1 + 0 + 1) / 3 ≈ 0.667.
         */
        fun meanAbsoluteDeviation(): Double {
            if (values.isEmpty()) {
                return 0.0
            }
            val mean = average()
            return values.sumOf { abs(it - mean) } / size()
        }

        fun values(): List<Double> = values

        /**
         * The oldest value is evicted only once the window is full, so the size never exceeds
         * period.
         */
        fun push(value: Double) {
            if (isFull) {
                values.removeAt(0)
            }
            values.add(value)
        }

        /**
         * Returns one fewer element than the window holds; with zero or one value the range is
         * empty and the result is an empty list.
         */
        fun getDifferences(): List<Double> {
            val differences = mutableListOf<Double>()

            (1..values.lastIndex).forEach { index ->
                differences.add(values[index] - values[index - 1])
            }

            return differences
        }

        /**
         * Throws IllegalStateException on an empty window instead of returning null; min behaves
         * the same way.
         */
        fun max() = checkNotNull(values.maxOrNull()) { "DoublePeriod must not be empty" }

        fun min() = checkNotNull(values.minOrNull()) { "DoublePeriod must not be empty" }

        fun size() = values.size

        /**
         * Population standard deviation, dividing by size; [2, 4] has mean 3 and gives sqrt((1 +
         * 1) / 2) = 1.0.
         */
        fun standardDeviation(): Double {
            if (values.isEmpty()) {
                return 0.0
            }
            val mean = average()
            val squaredDiffs = values.sumOf { Math.pow((it - mean), 2.0) }
            return sqrt(squaredDiffs / size())
        }

    }

    /**
     * Feeds per-bar gains and losses into two separate moving averages of the chosen type and
     * combines them into a 0 to 100 reading.
     */
    class RelativeStrengthIndex(
        period: Int,
        movingAverageType: MovingAverageType
    ) : Indicator<Double, Double> {
        private var previousValue = 0.0
        private var currentValue = 0.0
        private val gains: DoubleIndicator = movingAverageType.createMovingAverage(period)
        private val losses: DoubleIndicator = movingAverageType.createMovingAverage(period)

        private fun positiveDifference(minuend: Double, subtrahend: Double) =
            (minuend - subtrahend).coerceAtLeast(0.0)

        private fun calculateLoss() = positiveDifference(
            previousValue,
            currentValue
        )

        private fun calculateGain() = positiveDifference(
            currentValue,
            previousValue
        )

        /**
         * Gain average 2 and loss average 1 give 100 - 100 / 3 ≈ 66.7. A zero loss average returns
         * 100, even when the gain average is also zero.
         */
        private fun calculateRsi(lossMovingAverageValue: Double, gainMovingAverageValue: Double) =
            if (lossMovingAverageValue == 0.0) {
                100.0
            } else {
                100.0 - 100.0 / (1 + (gainMovingAverageValue / lossMovingAverageValue))
            }

        override fun add(value: Double) {
            // Shifting current to previous before storing the new value makes each gain and loss
            // measure the step from the prior bar.
            previousValue = currentValue
            currentValue = value
            gains.add(calculateGain())
            losses.add(calculateLoss())
        }

        /**
         * previousValue is left alone, so a revised bar is still compared with the same prior bar,
         * and its gain and loss replace the last ones fed to the averages.
         */
        override fun updateLast(value: Double) {
            currentValue = value
            gains.updateLast(calculateGain())
            losses.updateLast(calculateLoss())
        }

        /**
         * Stays null until both moving averages report a value.
         */
        override val value
            get() = when (val gainMovingAverageValue = gains.value) {
                null -> null
                else -> when (val lossMovingAverageValue = losses.value) {
                    null -> null
                    else -> calculateRsi(lossMovingAverageValue, gainMovingAverageValue)
                }
            }

    }

    /**
     * CCI measures the difference between a security's price change and its average price change.
     * High positive readings indicate that prices are well above their average,
     * which is a show of strength. Low negative readings indicate that prices are well below
     * their average, which is a show of weakness.
     */
    class CommodityChannelIndex(
        period: Int,
        movingAverageType: MovingAverageType
    ) : Indicator<Double, Double> {
        private val prices = RollingWindow(period)
        private val movingAverage: DoubleIndicator = movingAverageType.createMovingAverage(period)

        private var lastPrice = 0.0

        /**
         * Price 110, average 100 and deviation 5 give 10 / 0.075 ≈ 133.3. A flat window makes the
         * deviation 0, and then the value is 0.
         */
        private fun calculateCci(
            price: Double,
            movingAverageValue: Double,
            meanAbsDev: Double
        ) = if (meanAbsDev == 0.0) {
            0.0
        } else {
            (price - movingAverageValue) / (JHLOC_HLC_CONST * meanAbsDev)
        }

        override fun add(value: Double) {
            lastPrice = value
            // The window and the moving average receive the same price, so the mean absolute
            // deviation and the average cover the same recent bars.
            prices.push(value)
            movingAverage.add(lastPrice)
        }

        override fun updateLast(value: Double) {
            lastPrice = value
            prices.replaceLast(value)
            movingAverage.updateLast(lastPrice)
        }

        override val value
            get() = when (val number = movingAverage.value) {
                null -> null
                else -> calculateCci(
                    price = lastPrice,
                    movingAverageValue = number,
                    meanAbsDev = prices.meanAbsoluteDeviation()
                )
            }

        companion object {
            private const val JHLOC_HLC_CONST = 0.015
            const val defaultPeriod = 8
        }
    }

    /**
     * Tracks a trend direction, an extreme point and an acceleration factor, and moves the stop
     * level toward the extreme point after each completed bar.
     */
    class ParabolicSar(
        private val minAcceleration: Double,
        private val maxAcceleration: Double
    ) : Indicator<OhlcPrice, Double> {
        private lateinit var trend: Trend2
        private var previousSar = 0.0
        private var extremePoint = 0.0
        private var sar = 0.0
        private var accelerationFactor: Double
        private var olderPrice: OhlcPrice
        private var previousPrice: OhlcPrice
        private var currentPrice: OhlcPrice
        private var addedBars = 0

        private fun switchTrend(newTrend: Trend2, newExtremePrice: Double) {
            trend = newTrend
            sar = extremePoint
            extremePoint = newExtremePrice
            accelerationFactor = minAcceleration
        }

        /**
         * The factor grows by minAcceleration per new extreme, capped at maxAcceleration; with
         * 0.02 and 0.2 it reaches the cap after nine increases.
         */
        private fun increaseAcceleration() {
            accelerationFactor = Math.min(
                accelerationFactor + minAcceleration,
                maxAcceleration
            )
        }

        private fun updateSar() {
            val previousSar = this.previousSar
            // A previous SAR of 100, a factor of 0.02 and an extreme of 110 give 100 + 0.02 * 10 =
            // 100.2.
            val nextExpectedSar = previousSar + accelerationFactor * (extremePoint - previousSar)
            if (trend == Trend2.UP) {
                sar = Math.min(olderPrice.low, nextExpectedSar)
                if (olderPrice.high > extremePoint) {
                    extremePoint = olderPrice.high
                    increaseAcceleration()
                }
                // Reversal compares the projected SAR with the previous bar's low. switchTrend
                // then sets sar to the old extreme point and restarts acceleration.
                if (nextExpectedSar > previousPrice.low) {
                    switchTrend(
                        Trend2.DOWN,
                        newExtremePrice = previousPrice.low
                    )
                }
            } else if (trend == Trend2.DOWN) {
                sar = Math.max(olderPrice.high, nextExpectedSar)
                if (olderPrice.low < extremePoint) {
                    extremePoint = olderPrice.low
                    increaseAcceleration()
                }
                if (nextExpectedSar < previousPrice.high) {
                    switchTrend(
                        Trend2.UP,
                        newExtremePrice = previousPrice.high
                    )
                }
            }
        }

        private fun initializeTrend() {
            // A Tie bar starts an up trend, the same as a Bull bar.
            trend = when (olderPrice.type) {
                OhlcType.Bull, OhlcType.Tie -> Trend2.UP
                OhlcType.Bear -> Trend2.DOWN
            }
            extremePoint = if (trend == Trend2.UP) {
                olderPrice.high
            } else {
                olderPrice.low
            }
            sar = extremePoint
            accelerationFactor = minAcceleration
        }

        // The SAR is computed from the two bars preceding the latest one.
        override fun add(value: OhlcPrice) {
            // Rotates the three-bar history; until three bars have arrived, the older slots still
            // hold the zero placeholder prices from init.
            previousSar = sar
            olderPrice = previousPrice
            previousPrice = currentPrice
            currentPrice = value

            if (!::trend.isInitialized) {
                // The trend starts from the first real bar, once it has become olderPrice.
                if (++addedBars >= 3) initializeTrend()
            } else {
                updateSar()
            }
        }

        override fun updateLast(value: OhlcPrice) {
            // Only the newest bar changes. The SAR uses the two earlier bars, so it stays the same
            // until the next add.
            currentPrice = value
        }

        /**
         * Returns 0.0 until the trend has been initialized.
         */
        override val value
            get() = sar

        private enum class Trend2 { UP, DOWN }

        init {
            olderPrice = OhlcPrice(0.0)
            previousPrice = OhlcPrice(0.0)
            currentPrice = OhlcPrice(0.0)
            accelerationFactor = minAcceleration
        }
    }

    /**
     * Measures how one-directional the recent moves are, from 0 for balanced moves to 1 for moves
     * that all go the same way.
     */
    class NormalizedMomentum(
        period: Int
    ) : Indicator<Double, Double> {
        private val series = RollingWindow(period)

        // Ratio of net movement to total movement across the window, as an absolute value.
        private fun calculateRatio(differences: List<Double>): Double {
            // Differences [+2, -1, +3] give positive 5 and negative 1, so the ratio is |4 / 6| ≈
            // 0.667.
            val positive = differences.sumOf { max(it, 0.0) }
            val negative = differences.sumOf { abs(min(it, 0.0)) }
            // Returns 0.0 for a flat window, and also for period 1, where there are no differences
            // at all.
            if (positive + negative == 0.0) {
                return 0.0
            }
            return abs((positive - negative) / (positive + negative))
        }

        override fun add(value: Double) {
            series.push(value)
        }

        override fun updateLast(value: Double) {
            series.replaceLast(value)
        }

        /**
         * Stays null until the window holds period values, which then yield period - 1
         * differences.
         */
        override val value
            get() = when (series.isNotFull) {
                true -> null
                false -> calculateRatio(series.getDifferences())
            }

    }
}
