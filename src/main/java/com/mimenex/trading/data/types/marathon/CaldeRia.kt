/*
 * Describes a marathon lootbox read from JSON with Gson: an id, a price and a list of prizes. Each
 * prize is one of four kinds in the sealed Prize interface, and each kind holds its own amount
 * field plus a type string whose values are listed in Prize.Type.
 */
package com.mimenex.trading.data.types.marathon

import com.google.gson.annotations.SerializedName

data class CaldeRia(
        @SerializedName("id") val id: String,
        @SerializedName("price") val price: Long,
        @SerializedName("prizes") val prizes: List<Prize>
) {
    /**
     * Sealed, so a when over Prize needs no else branch.
     */
    sealed interface Prize {
        @get:SerializedName("unit")
        val type: String

        data class Rft(
                @SerializedName("usd_sum") val usdSum: Long,
                override val type: String
        ) : Prize

        data class NoDepositBonus(
                @SerializedName("usd_amount") val usdAmount: Long,
                override val type: String
        ) : Prize

        /**
         * Only this prize holds an Int percentage, while the other kinds hold Long amounts.
         */
        data class DepositBonus(
                @SerializedName("percent") val percent: Int,
                override val type: String
        ) : Prize

        data class BenefitCoins(
                @SerializedName("amount") val amount: Long,
                override val type: String
        ) : Prize

        /**
         * This is a plain nested object, so its constants read as Prize.Type.RFT.
         */
        object Type {
            const val RFT = "rft"
            const val DEPOSIT_BONUS = "deposit_bonus"
            const val NO_DEPOSIT_BONUS = "no_deposit_bonus"
            const val BENEFIT_COINS = "benefit_coins"
        }
    }
}
