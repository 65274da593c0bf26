/*
 * A tournament record that Gson builds from snake_case JSON keys through the SerializedName
 * annotations. It implements Serializable so an instance can go through Java serialization. Two
 * nested objects hold lowercase string constants for timeline statuses and tournament types.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave a non-nullable
 * property null. Only priority, userPosition and currencyIso are declared nullable. Java
 * serialization of an instance also needs TournamentPrize to be serializable.
 */
data class Tournament(
    @SerializedName("id") val id: Long,
    @SerializedName("url") val url: String,
    @SerializedName("name") val name: String,
    @SerializedName("content") val content: String,
    @SerializedName("priority") val priority: Long?,
    @SerializedName("banner_preview") val bannerPreview: String,
    @SerializedName("banner_content") val bannerContent: String,
    @SerializedName("date_from") val dateFrom: Date,
    @SerializedName("date_to") val dateTo: Date,
    @SerializedName("count_winners") val countWinners: Long,
    @SerializedName("user_involved") val userInvolved: Boolean,
    @SerializedName("users_count") val usersCount: Int,
    @SerializedName("user_position") val userPosition: Int?,
    @SerializedName("initial_balance") val initialBalance: Long,
    @SerializedName("participation_fees") val participationFees: Map<String, Long>,
    @SerializedName("prize_fund") val prizeFund: Map<String, Long>,
    @SerializedName("tournament_type") val tournamentType: String,
    @SerializedName("tournament_type_key") val tournamentTypeKey: String,
    @SerializedName("timeline_status") val timelineStatus: String,
    @SerializedName("rebuy") val rebuy: Boolean,
    @SerializedName("rebuy_fees") val rebuyFees: Map<String, Long>,
    @SerializedName("rebuy_amount") val rebuyAmount: Long,
    @SerializedName("rebuy_max_balance") val rebuyMaxBalance: Long,
    @SerializedName("rebuys_count") val rebuysCount: Int,
    @SerializedName("prize_fund_bonus_rate") val prizeFundBonusRate: Long,
    @SerializedName("prizes") val prizes: List<TournamentPrize>,
    @SerializedName("currency_iso") val currencyIso: String?,
): Serializable {
    // These are plain strings, not an enum, and timelineStatus is a String, so an unlisted value
    // still deserializes and just matches no constant.
    object TimelineStatus {
        const val ACTUAL = "actual"
        const val FINISHED = "finished"
        const val FUTURE = "future"
    }

    // Comparisons against these constants are case-sensitive string equality.
    object Type {
        const val MAX_BALANCE = "max_balance"
        const val SUM_DEALS = "sum_deals"
        const val FINAL_BALANCE = "final_balance"
    }
}
