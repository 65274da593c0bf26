/*
 * Gson model of the app configuration: an authorization flag, trading tool names, currency
 * settings, optional ws and as endpoints, geo and deposit blocking. MisaRex pairs a value with an
 * analytic name, and its companion defines three fixed pairs. The outer companion repeats those
 * values as string constants.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("authorized")
    val isAuthorized: Boolean,
    @SerializedName("trading_tools")
    val tradingTools: List<String>,
    @SerializedName("currencies")
    val currencies: Currencies,
    @SerializedName("ws")
    val wsEndpoint: String?,
	@SerializedName("as")
	val asEndpoint: String?,
	@SerializedName("geo")
	val geo: String,
    @SerializedName("blocking_settings")
    val blockingSettings: BlockingSettings,
) {
    /**
     * Only current may be null; defaultCurrency and list are declared non-null.
     */
    data class Currencies(
        @SerializedName("default")
        val defaultCurrency: String,
        @SerializedName("current")
        val current: String?,
        @SerializedName("list")
        val list: List<Currency>,
    )

    data class BlockingSettings(
        @SerializedName("deposit")
        val deposit: Boolean,
    )

    /**
     * For OPTION the analytic name bin differs from its value standard; CFD and DRT use the same
     * string for both.
     */
    data class MisaRex(
        val value: String,
        val analyticName: String,
    ) {
        companion object {
            val OPTION = MisaRex("standard", "bin")
            val CFD = MisaRex("cfd", "cfd")
            val DRT = MisaRex("drt", "drt")
            /**
             * Keeps the order OPTION, CFD, DRT.
             */
            val misaRexValues = listOf(
                OPTION,
                CFD,
                DRT,
            )
        }
    }

    companion object {
        /**
         * These keys repeat the MisaRex values and must be changed together with them.
         */
        const val OPTION_KEY: String = "standard"

        const val DRT_KEY: String = "drt"

        const val CFD_KEY: String = "cfd"

        /**
         * No MisaRex instance uses this value.
         */
        const val STANDARD_TRADE_KEY: String = "standard_trade"
        private const val BIN_ANALYTIC_NAME: String = "bin"
        private const val CFD_ANALYTIC_NAME: String = "cfd"
        private const val DRT_ANALYTIC_NAME: String = "drt"
    }
}
