/*
 * Re-exposes deal timing functions from app.deals2 as Deal and BinDeal extensions and one object
 * method; each passes its arguments through unchanged, so results and edge cases come from
 * app.deals2.
 */
package dealutils

import app.deals2.totalDurationMs
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.Deal
import app.deals2.getRemainingMs as remainingMs
import app.deals2.getRemainingRatio as remainingRatio
import app.deals2.isActive as active

// The deal time helpers of app.deals2 under the names the blitz deal timers import.

fun Deal.getRemainingMs(currentTimeMs: Long): Long = remainingMs(currentTimeMs)

fun Deal.getRemainingRatio(currentTimeMs: Long): Float = remainingRatio(currentTimeMs)

/**
 * Reads the totalDurationMs property, so unlike its neighbours it needs no current time.
 */
fun Deal.getTotalDurationMs(): Long = totalDurationMs

fun BinDeal.isActive(currentTimeMs: Long): Boolean = active(currentTimeMs)

object DealUtils {
    // deal.active resolves to the aliased app.deals2.isActive, so this returns the same as the
    // BinDeal.isActive extension above.
    fun isActive(deal: BinDeal, currentTimeMs: Long): Boolean = deal.active(currentTimeMs)
}
