package deals

import app.deals2.getRemainingMs as remainingMs
import app.deals2.getRemainingPercent as remainingPercent
import com.mimenex.trading.data.types.deal.Deal

/** The deal's remaining time (ms) and share (0..100) at [currentTimeMs], under this package. */
fun Deal.getRemainingMs(currentTimeMs: Long): Long = remainingMs(currentTimeMs)

fun Deal.getRemainingPercent(currentTimeMs: Long): Int = remainingPercent(currentTimeMs)
