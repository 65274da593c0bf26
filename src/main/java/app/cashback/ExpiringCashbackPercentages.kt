/*
 * Pairs percentages with an expiresAt time so ExpirationValidator can check stored copies, and
 * SerializedName fixes their JSON keys.
 */
package app.cashback

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.cashback.CashbackPercentages

data class ExpiringCashbackPercentages(
    @SerializedName("cashbackPercentages")
    val cashbackPercentages: CashbackPercentages,
    @SerializedName("expires_at")
    override val expiresAt: Long,
) : app.validation.Expirable
