/*
 * Extension helpers for deals that filter deals by the current account's type and tournament, map
 * each trading type to a Config.MisaRex tool, derive timing values from createdAt,
 * openQuoteCreatedAt and finishedAt, and dispatch profit by deal subtype. The remaining-ratio and
 * remaining-percent helpers both build on getRemainingMs, which never goes below zero.
 */
package app.deals2

import DorlaTor.OptionType
import RenbeTo.AccountManager
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.types.deal.TradingType
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

private val oneMinuteMillis: Long = 1.minutes.inWholeMilliseconds

fun AccountManager.matchesCriteria(deal: Deal): Boolean {
    // A deal that is not a BinDeal casts to null here, so it matches only when
    // getCurrentTournamentId() also returns null.
    if (deal.dealType == getAccountType() && (deal as? BinDeal)?.tournamentId == this.getCurrentTournamentId()) return true
    return false
}

/** Whether [deal] belongs to the current account (the deal caches' filter). */
fun AccountManager.filterDealForCurrentAccount(deal: Deal): Boolean = matchesCriteria(deal)

/**
 * misaRex reads this map with getValue, which throws for any TradingType missing here.
 */
private val toolByType: Map<TradingType, Config.MisaRex> = mapOf(
    TradingType.BIN        to Config.MisaRex.OPTION,
    TradingType.TOURNAMENT to Config.MisaRex.OPTION,
    TradingType.CFD        to Config.MisaRex.CFD,
    TradingType.DRT        to Config.MisaRex.DRT
)
// Время от начала минуты создания сделки до её завершения, в секундах.
fun Deal.getDurationSeconds(): Long {
    // Floors creation to its minute: created 90_500 ms becomes 60_000, so finishing at 150_000
    // gives 90 seconds.
    val alignedCreated = createdAt.time - (createdAt.time % oneMinuteMillis)
    val remainingMs = (finishedAt?.time ?: 0) - alignedCreated
    return remainingMs.milliseconds.inWholeSeconds
}
public fun Deal.getRemainingRatio(currentTimeMs: Long): Float {
    val remainingMs = getRemainingMs(currentTimeMs).toFloat()
    // Example: 30_000 ms left of 60_000 total gives 0.5.
    return (remainingMs / this.totalDurationMs)
        .coerceIn(0f, 1f)
}
/**
 * Example: 12_345 ms left of 60_000 total gives 20.575, which rounds to 21.
 */
public fun Deal.getRemainingPercent(currentTimeMs: Long): Int =
    ((getRemainingMs(currentTimeMs) * 100f / totalDurationMs).roundToInt())
        .coerceIn(0, 100)

val TradingType.misaRex: Config.MisaRex
    get() = toolByType.getValue(this)

val Deal.durationMinutes: Long
    get() = this.getDurationSeconds().seconds.inWholeMinutes
/**
 * Measured from openQuoteCreatedAt, not the minute-aligned createdAt used by getDurationSeconds.
 */
val Deal.totalDurationMs: Long get() = (finishedAt?.time ?: 0L) - openQuoteCreatedAt.time

val Deal.isBlitz: Boolean get() = (this as? BinDeal)?.optionType == OptionType.BLITZ
/**
 * Время, оставшееся до завершения сделки в мс.
 * При currentTimeMs > finishedAt.time — возвращает 0.
 */
public fun Deal.getRemainingMs(currentTimeMs: Long): Long {
    val endTimeMs = this.finishedAt?.time ?: 0L
    return (endTimeMs - currentTimeMs).coerceAtLeast(0L)
}

/**
 * At currentTimeMs equal to finishedAt, isExpired returns true and isActive returns false.
 */
public fun BinDeal.isExpired(currentTimeMs: Long): Boolean =
    currentTimeMs >= finishedAt.time

public fun BinDeal.isActive(currentTimeMs: Long): Boolean =
    finishedAt.time > currentTimeMs


/**
 * For a CfdDeal, currentRate is passed as both arguments and amount is added to the result.
 */
fun Deal.getProfit2(currentRate: Double): Long = when (this) {
    is BinDeal -> this.getProfit(currentRate)
    is CfdDeal -> this.getProfit(currentRate, currentRate) + amount
    is DrtDeal -> this.getProfit(currentRate)
}
