/*
 * Converts second-based timestamps to milliseconds and checks whether a deposit carries bonus
 * content.
 */
package app.transactions2

import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.UserTransaction
import java.util.concurrent.TimeUnit

fun UserTransaction.processedAtInMillis(): Long {
    // For example, 90 seconds becomes 90000; TimeUnit saturates at Long limits instead of
    // overflowing.
    return TimeUnit.SECONDS.toMillis(processedAt)
}

fun Transaction.createdAtInMillis(): Long {
    return TimeUnit.SECONDS.toMillis(createdAt)
}

fun DepositTransaction.isContainsBonuses(): Boolean {
    // A present field counts even if its value is zero.
    return bonusAmount != null || freeDeals != null
}
