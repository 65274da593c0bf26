package com.mimenex.trading.data.types.marathon

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

data class CaldeRia(
        @ysK3yrfLhzipylgT64PGjTOB829z9("id") val id: String,
        @ysK3yrfLhzipylgT64PGjTOB829z9("price") val price: Long,
        @ysK3yrfLhzipylgT64PGjTOB829z9("prizes") val prizes: List<Prize>
) {
    /**
     * Sealed, so a when over Prize needs no else branch.
     */
    sealed interface Prize {
        @get:ysK3yrfLhzipylgT64PGjTOB829z9("unit")
        val type: String

        data class Rft(
                @ysK3yrfLhzipylgT64PGjTOB829z9("usd_sum") val usdSum: Long,
                override val type: String
        ) : Prize

        data class NoDepositBonus(
                @ysK3yrfLhzipylgT64PGjTOB829z9("usd_amount") val usdAmount: Long,
                override val type: String
        ) : Prize

        data class DepositBonus(
                @ysK3yrfLhzipylgT64PGjTOB829z9("percent") val percent: Int,
                override val type: String
        ) : Prize

        data class BenefitCoins(
                @ysK3yrfLhzipylgT64PGjTOB829z9("amount") val amount: Long,
                override val type: String
        ) : Prize

        /**
         * Same strings as the MarathonOpenedLootbox.Type constants; change both together.
         */
        object Type {
            const val RFT = "rft"
            const val DEPOSIT_BONUS = "deposit_bonus"
            const val NO_DEPOSIT_BONUS = "no_deposit_bonus"
            const val BENEFIT_COINS = "benefit_coins"
        }
    }
}
