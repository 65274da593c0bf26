/*
 * Velocity math helpers: a per-index sample store that reuses its entries, a least-squares
 * polynomial fit using Gram-Schmidt QR, and an impulse-based velocity estimate built from timed
 * samples. The VelocityTrackerHolder extensions forward pointer changes to the holder's tracker.
 */
package app.velocity

import app.geometry.OffsetCompanion
import androidx.compose.ui.input.pointer.PointerInputChange
import app.util.Preconditions
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

private var enabled: Boolean = true

fun isEnabled(): Boolean = enabled

/**
 * Updates the existing entry in place when the slot is filled, and allocates only for an empty
 * slot.
 */
private fun addToSeries(series: Array<DataPointAtTime?>, index: Int, time: Long, dataPoint: Float) {
    series[index].let {
        if (it == null) {
            series[index] = DataPointAtTime(time, dataPoint)
        } else {
            it.time = time
            it.dataPoint = dataPoint
        }
    }
}

internal fun addDataPoint(series: Array<DataPointAtTime?>, index: Int, time: Long, dataPoint: Float) {

    addToSeries(series, index, time, dataPoint)
}

/**
 * Iterates over the receiver's length, so the argument must be at least as long.
 */
private fun FloatArray.dot(a: FloatArray): Float {
    var result = 0.0f
    for (i in 0..<this.size) {
        result += (this[i] * a[i])
    }
    return result
}


/**
 * Finds c such that y ≈ Σ c[i]·x^i over the first sampleCount samples; coefficients needs degree +
 * 1 slots. Example: x=[0,1], y=[1,3], degree 1 gives [1,2].
 */
fun fitPolynomial(
    x: FloatArray,
    y: FloatArray,
    sampleCount: Int,
    degree: Int,
    coefficients: FloatArray
): FloatArray {
    if (degree < 1) Preconditions.fail("The degree must be at positive integer")
    if (sampleCount == 0) Preconditions.fail("At least one point must be provided")

    // The fitted degree cannot exceed the number of samples minus one
    val degree = if (degree >= sampleCount) sampleCount - 1 else degree

    val m = Array(degree + 1) { FloatArray(sampleCount) }
    val q = Array(degree + 1) { FloatArray(sampleCount) }
    val rDiag = Array(degree + 1) { FloatArray(degree + 1) }

    for (row in 0..<sampleCount) {
        m[0][row] = 1.0f
        for (col in (1..degree)) {
            m[col][row] = m[col - 1][row] * x[row]
        }
    }

    // Removes from each power column its projections onto the earlier q columns, then normalises
    // it; rDiag[col][i] = q[col]·m[i] for i ≥ col forms the upper-triangular factor.
    for (col in 0..degree) {
        val qi = q[col]
        m[col].copyInto(qi, 0, 0, sampleCount)
        for (i in 0..<col) {
            val qiRm = q[i].dot(qi)
            for (k in 0..<sampleCount) {
                qi[k] -= q[i][k] * qiRm
            }
        }
        var qiLen = sqrt(qi.dot(qi))
        // Floors the length so that a dependent column, such as one from repeated x values, does
        // not divide by zero.
        if (qiLen < 1e-6f) qiLen = 1e-6f

        val invLen = 1.0f / qiLen
        for (k in 0..<sampleCount) {
            qi[k] = qi[k] * invLen // Normalize
        }

        val dstRDiag = rDiag[col]
        for (i in 0..degree) {
            dstRDiag[i] = if (i < col) 0.0f else qi.dot(m[i])
        }
    }

    // Back-substitutes from the highest degree down, because each coefficient needs the higher
    // ones already solved.
    for (col in degree downTo 0) {
        coefficients[col] = q[col].dot(y)
        for (i in degree downTo col + 1) {
            coefficients[col] -= rDiag[col][i] * coefficients[i]
        }
        coefficients[col] /= rDiag[col][col]
    }

    return coefficients
}

/**
 * Needs sampleCount ≥ 1; with a single sample the result is 0. It walks pairs backward and
 * accumulates an energy-like value, then returns sign·sqrt(2·|value|).
 */
private fun computeImpulseVelocity(dataPoints:FloatArray, time: FloatArray, sampleCount: Int, isDataDifferential: Boolean): Float {
    var newVel = 0.0f

    var w = time[sampleCount - 1]

    for (i in sampleCount - 1 downTo 1) {
        val v = time[i - 1]
        if (w == v) continue
        val s = w - v

        // Change between consecutive samples per unit of time
        val dvAbs = (if (isDataDifferential) -dataPoints[i - 1] else dataPoints[i] - dataPoints[i - 1]) / s

        val solution = dvAbs - sign(newVel) * sqrt(2 * abs(newVel))
        newVel += (abs(dvAbs) * solution)
        // Halves the first pair. Example: time [0,10] and data [0,20] give dv 2, so newVel is 4,
        // then 2, and the result is 2.
        if (i == sampleCount - 1) newVel *= 0.5f
        w = v
    }

    return sign(newVel) * sqrt(2 * abs(newVel))
}


internal fun computeVelocity(dataPoints:FloatArray, time:FloatArray, sampleCount: Int, isDataDifferential: Boolean) = computeImpulseVelocity(dataPoints, time, sampleCount, isDataDifferential)

/**
 * Adds [event] with the given [offset] to this holder's [app.velocity.VelocityTracker]
 */
fun VelocityTrackerHolder.addMovement(event: PointerInputChange, offset: Long) {
    velocityTracker.addMovement(event, offset)

}

/**
 * Same as [addMovement], but does not take a [offset] parameter,
 * instead falls back to [OffsetCompanion.Companion.defaultOffset]
 */
fun VelocityTrackerHolder.addMovementNow(event: PointerInputChange) {
    // The default offset is computed again on each call.
    addMovement(event, OffsetCompanion.Companion.defaultOffset())
}
