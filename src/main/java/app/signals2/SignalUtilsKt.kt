/*
 * Time helpers for signals, measured against a clock value the caller passes in, plus a check that
 * a deal matches a signal.
 */
package app.signals2

import app.deals2.DealUtils
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.deal.BinDeal
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

// Seconds from the start of the minute in which actualBefore falls until expireAt.
fun Signal.getWindowSeconds(): Long {
    // Example: actualBefore at 125000 ms gives an offset of 5000 and an aligned start of 120000,
    // so an expireAt of 300000 gives 180 seconds.
    val startOffset = actualBefore.time % ONE_MINUTE_MILLIS
    val alignedStart = actualBefore.time - startOffset
    return (expireAt.time - alignedStart).milliseconds.inWholeSeconds
}

/**
 * Truncates, so a window of 150 seconds gives 2.
 */
fun Signal.getRemainingMinutes(): Long = getWindowSeconds().seconds.inWholeMinutes

/**
 * The comparison is strict, so at exactly actualBefore the signal already counts as inactive.
 */
fun Signal.isActiveAt(currentTimeMs: Long): Boolean = currentTimeMs < actualBefore.time

fun Signal.matchesDeal(deal: BinDeal): Boolean {
    return assetRic == deal.assetRic &&
        getWindowSeconds() == DealUtils.getDurationSeconds(deal) &&
        expireAt == deal.finishedAt
}

fun Signal.getMillisUntilBefore(currentTimeMs: Long): Long {
    // Clamped so that an actualBefore in the past yields 0, never a negative wait.
    return (actualBefore.time - currentTimeMs).coerceAtLeast(0L)
}

fun List<Signal>.anyActiveAt(currentTimeMs: Long): Boolean = any { it.isActiveAt(currentTimeMs) }

fun List<Signal>.findFirstActive(currentTimeMs: Long): Signal? {
    return firstOrNull { it.isActiveAt(currentTimeMs) }
}

fun Signal.isInactiveAt(currentTimeMs: Long): Boolean {
    return !isActiveAt(currentTimeMs)
}

private val ONE_MINUTE_MILLIS = 1.minutes.inWholeMilliseconds
