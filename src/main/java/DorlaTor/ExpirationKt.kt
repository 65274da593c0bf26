package DorlaTor

import app.datetime.DateUtils2
import java.util.Date

// Aligns to the interval boundary after the purchase lead time, then moves forward by `multiplier` intervals.
fun ExpirationType.computeExpiration(
    timeMillis: Long,
    multiplier: Int
): Date {
    val intervalMs = dealsIntervalMillis
    val currentTimeMillis = DateUtils2.roundToInterval(
        timeMillis + timeToPurchaseMillis,
        intervalMs
    ) + intervalMs
    // Multiplier 0 yields the aligned boundary; multiplier 2 with a 60000 ms interval adds 120000
    // ms, computed as Long.
    val expiration = currentTimeMillis + multiplier * intervalMs
    return Date(expiration)
}
