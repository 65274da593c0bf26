/*
 * Display state for the deposit amount field; the factory leaves errorMessage empty when there is
 * no error.
 */
package app.deposit.dto

import android.graphics.drawable.Drawable
import kotlin.ranges.LongRange

data class DepositAmountFieldVO(
    val amount: String,
    val amountLimits: LongRange,
    val currencyIcon: Drawable,
    val errorMessage: String,
    val inputDelay: Long,
)
