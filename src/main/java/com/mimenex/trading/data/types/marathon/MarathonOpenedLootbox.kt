package com.mimenex.trading.data.types.marathon

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Sealed, so a when over the four subclasses can be exhaustive without an else branch.
 */
sealed interface MarathonOpenedLootbox {
    @get:ysK3yrfLhzipylgT64PGjTOB829z9("score")
    val score: Long

    @get:ysK3yrfLhzipylgT64PGjTOB829z9("unit")
    val type: String

    data class Rft(
            @ysK3yrfLhzipylgT64PGjTOB829z9("usd_sum") val usdSum: Long,
            override val score: Long,
            override val type: String
    ) : MarathonOpenedLootbox
    data class NoDepositBonus(
            @ysK3yrfLhzipylgT64PGjTOB829z9("usd_amount") val usdAmount: Long,
            override val score: Long,
            override val type: String
    ) : MarathonOpenedLootbox
    /**
     * Unlike CaldeRia.Prize.DepositBonus, the opened form also carries code.
     */
    data class DepositBonus(
            @ysK3yrfLhzipylgT64PGjTOB829z9("percent") val percent: Int,
            @ysK3yrfLhzipylgT64PGjTOB829z9("code") val code: String,
            override val score: Long,
            override val type: String
    ) : MarathonOpenedLootbox
    data class BenefitCoins(
            @ysK3yrfLhzipylgT64PGjTOB829z9("amount") val amount: Long,
            override val score: Long,
            override val type: String
    ) : MarathonOpenedLootbox

    /**
     * As a named companion, these read as MarathonOpenedLootbox.RFT or
     * MarathonOpenedLootbox.Type.RFT; values match CaldeRia.Prize.Type.
     */
    companion object Type {
        const val RFT = "rft"
        const val NO_DEPOSIT_BONUS = "no_deposit_bonus"
        const val DEPOSIT_BONUS = "deposit_bonus"
        const val BENEFIT_COINS = "benefit_coins"
    }
}
