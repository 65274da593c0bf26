/*
 * Describes a priced market item read from JSON as a benefit type, an id, a name and a Long price.
 * The nested Type object names the benefit kinds and SupportedBenefits names the known ids. An
 * item can be tested against both sets: benefitType against Type.SUPPORTED_TYPES and id against
 * SupportedBenefits.SUPPORTED_BENEFITS.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class MarketBenefit(
    @SerializedName("benefit_type")
    val benefitType: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Long
) {
    object Type {
        const val BONUS = "BONUS"
        const val STRATEGY = "STRATEGY"

        const val SUBSCRIPTION = "SUBSCRIPTION"

        /**
         * SUBSCRIPTION is declared but left out, so only BONUS and STRATEGY pass this check.
         */
        val SUPPORTED_TYPES = setOf(
            BONUS,
            STRATEGY
        )
    }

    object SupportedBenefits {
        const val EASY_60_SECONDS = "easy_60_seconds"
        const val EASY_DRIFTER_STRATEGY = "easy_drifter_strategy"
        const val EASY_AWESOME_RSI_STRATEGY = "easy_awesome_rsi_strategy"
        const val EASY_FRACTAL_REVERSAL = "easy_fractal_reversal"
        const val FUJI_STRATEGY = "fuji_strategy"
        const val MEDIUM_STOCHASTIC_RSI = "medium_stochastic_rsi"
        const val MEDIUM_ROLLER_COASTER_STRATEGY = "medium_roller_coaster_strategy"
        const val MEDIUM_MOVING_AVERAGE_BOLLINGER_BANDS = "medium_moving_average_bollinger_bands"
        const val MEDIUM_ATR_BREAK_POINT_STRATEGY = "medium_atr_break_point_strategy"
        const val ADVANCED_PSAR_BOLLINGER_BANDS_STRATEGY = "advanced_psar_bollinger_bands_strategy"
        const val HEIKIN_ASHI_STRATEGY = "heikin_ashi_strategy"
        const val ADVANCED_RSI_MACD = "advanced_rsi_macd"

        const val NO_DEPOSIT_BONUS_10 = "no_deposit_bonus_10"
        const val NO_DEPOSIT_BONUS_25 = "no_deposit_bonus_25"
        const val NO_DEPOSIT_BONUS_50 = "no_deposit_bonus_50"

        /**
         * Private, so outside code reaches these ids only through SUPPORTED_BENEFITS.
         */
        private val BONUSES = listOf(
            NO_DEPOSIT_BONUS_10,
            NO_DEPOSIT_BONUS_25,
            NO_DEPOSIT_BONUS_50
        )

        /**
         * Ordered differently from the declarations above; anything that walks this list follows
         * this order.
         */
        val STRATEGIES = listOf(
            HEIKIN_ASHI_STRATEGY,
            EASY_AWESOME_RSI_STRATEGY,
            EASY_DRIFTER_STRATEGY,
            EASY_60_SECONDS,
            EASY_FRACTAL_REVERSAL,
            FUJI_STRATEGY,
            MEDIUM_ROLLER_COASTER_STRATEGY,
            MEDIUM_ATR_BREAK_POINT_STRATEGY,
            MEDIUM_STOCHASTIC_RSI,
            MEDIUM_MOVING_AVERAGE_BOLLINGER_BANDS,
            ADVANCED_PSAR_BOLLINGER_BANDS_STRATEGY,
            ADVANCED_RSI_MACD
        )

        /**
         * Bonuses first, then strategies: fifteen distinct ids (3 + 12).
         */
        val SUPPORTED_BENEFITS = BONUSES + STRATEGIES
    }
}
