/*
 * Keeps an adaptive average that warms up with a simple moving average of the period. After that,
 * each step moves the previous result toward the price by alpha scaled by the momentum value.
 * Momentum is fed on every call, including during warm-up, and value() stays null until the first
 * post-seed step.
 */
package indicators2

import algorithm.Indicators.NormalizedMomentum

class VidyaIndicator(period: Int) : DoubleIndicator {
    private var vidya: Double? = null
    private val alpha = 2.0 / (period + 1.0)
    private val sma = SimpleMovingAverage(period)
    private val cmo = NormalizedMomentum(period)
    /**
     * NaN marks that the seed average is not yet available.
     */
    private var previousVidya = Double.NaN

    override fun updateLast(price: Double) {
        cmo.updateLast(price)
        if (previousVidya.isNaN()) {
            // During warm-up, updateLast revises only the seed average.
            sma.updateLast(price)
        } else {
            cmo
                .value
                ?.let { absCmo ->
                    vidya = computeVidya(price, previousVidya, absCmo)
                }
        }
    }

    override fun value() = vidya

    override fun add(value: Double) {
        cmo.add(value)

        if (previousVidya.isNaN()) {
            // seeded with a sma until the moving window is filled
            sma.add(value)
            sma.value()?.let { previousVidya = it }
        } else {
            cmo
                .value
                ?.let { absCmo ->
                    previousVidya = vidya ?: previousVidya
                    vidya = computeVidya(value, previousVidya, absCmo)
                }
        }
    }

    private fun computeVidya(
        price: Double,
        prevVidya: Double,
        absCmo: Double
    ) = (price - prevVidya) * alpha * absCmo + prevVidya
}
