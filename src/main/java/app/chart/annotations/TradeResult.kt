package app.chart.annotations

import java.util.Date

/**
 * Sealed, so a when over Deal and Range is exhaustive.
 */
sealed class TradeResult {
    abstract val lowRate: Double
    abstract val highRate: Double
    abstract val precision: Int

    /**
     * A trading deal with its rates, time span, progress and outcome.
     */
    data class Deal(
        override val highRate: Double,
        override val lowRate: Double,
        override val precision: Int,
        val startedAt: Date,
        val finishedAt: Date,
        val progress: Float,
        val isWin: Boolean
    ) : TradeResult()

    /**
     * A price range with its precision.
     */
    data class Range(
        override val highRate: Double,
        override val lowRate: Double,
        override val precision: Int
    ) : TradeResult()
}
