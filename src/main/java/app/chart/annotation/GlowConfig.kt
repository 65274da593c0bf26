/*
 * Holds the shared glow sizes and frame counts, computed once from a 60-per-second frame duration
 * over a 2500 ms cycle.
 */
package app.chart.annotation

import app.ui.DimensionUtils
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor

object GlowConfig {

    private const val animationDurationMs = 2500

    private val frameDurationMs: Double = floor(TimeUnit.SECONDS.toMillis(1L).toDouble() / 60)

    private val glowSizeDp = DimensionUtils.dpToPx(65f).toInt()
    private val marginDp = DimensionUtils.dpToPx(3f)

    /**
     * floor(1000 / 60) = 16 ms per frame, and 2500 / 16 = 156.25 rounds up to 157 frames, with
     * last index 156.
     */
    private val frameCount = ceil(animationDurationMs / frameDurationMs).toInt()
    private val lastFrameIndex = frameCount - 1

    fun getGlowSize(): Int = glowSizeDp
    fun getFrameCount(): Int = frameCount
    fun getMarginDp(): Float = marginDp
    fun getLastFrameIndex(): Int = lastFrameIndex
}
