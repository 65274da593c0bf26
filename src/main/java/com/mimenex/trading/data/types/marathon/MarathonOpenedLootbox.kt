/*
 * Models the prize returned after opening a marathon lootbox. It follows the four kinds of
 * CaldeRia.Prize, but every subtype also carries a score, and the deposit bonus adds a code.
 */
package com.mimenex.trading.data.types.marathon

import com.google.gson.annotations.SerializedName

sealed interface MarathonOpenedLootbox {
    /**
     * The interface declares score and type with no defaults, so each data class must override
     * both in its constructor.
     */
    @get:SerializedName("score")
    val score: Long

    @get:SerializedName("unit")
    val type: String

    data class Rft(
            @SerializedName("usd_sum") val usdSum: Long,
            override val score: Long,
            override val type: String
    ) : MarathonOpenedLootbox
    data class NoDepositBonus(
            @SerializedName("usd_amount") val usdAmount: Long,
            override val score: Long,
            override val type: String
    ) : MarathonOpenedLootbox
    /**
     * Unlike CaldeRia.Prize.DepositBonus, the opened form also carries code.
     */
    data class DepositBonus(
            @SerializedName("percent") val percent: Int,
            @SerializedName("code") val code: String,
            override val score: Long,
            override val type: String
    ) : MarathonOpenedLootbox
    data class BenefitCoins(
            @SerializedName("amount") val amount: Long,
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
