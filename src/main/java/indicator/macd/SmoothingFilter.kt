/*
 * Two-pole recursive low-pass filter: each output blends the average of the current and previous
 * input with the two previous outputs. addValue shifts the one-sample history before computing,
 * while updateValue recomputes the newest output from unchanged history, so a still-open sample
 * can be revised repeatedly. All history starts at zero, so early outputs rise from zero.
 */
package indicator.macd

import indicators2.DoubleIndicator
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sqrt

class SmoothingFilter(period: Int) : DoubleIndicator {
    private var filtered = 0.0
    private var lastValue = 0.0
    private var prevValue = 0.0
    private var prevMa = 0.0
    private var prevPrevMa = 0.0
    // Coefficients of a two-pole low-pass filter over the given period
    private val omega = sqrt(2.0) * Math.PI/period
    private val decay = exp(-omega)
    private val feedback1 = 2*decay*cos(omega)
    private val feedback2 = -decay*decay
    /**
     * The three weights sum to 1, so a constant input c eventually yields output c.
     */
    private val gain = 1-feedback1-feedback2

    private fun computeFilter(value: Double, prevValue: Double, prevMa: Double, prevPrevMa: Double) =
        gain * (value + prevValue)/2 + feedback1 * prevMa + feedback2 * prevPrevMa


    override fun updateLast(number: Double) {
        updateValue(number)
    }

    fun updateValue(value: Double) {
        // Stored so the next addValue shifts the revised input, not an earlier one, into
        // prevValue.
        lastValue = value
        filtered = computeFilter(value, prevValue, prevMa, prevPrevMa)
    }

    override fun value(): Double = filtered

    override fun add(number: Double) {
        addValue(number)
    }

    // Shifts the history by one sample before filtering the new value
    fun addValue(value: Double) {
        prevValue = lastValue
        lastValue = value
        prevPrevMa = prevMa
        prevMa = filtered
        filtered = computeFilter(value, prevValue, prevMa, prevPrevMa)
    }

}
