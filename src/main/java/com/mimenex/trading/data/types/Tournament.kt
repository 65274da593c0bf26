package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as FieldName
import java.io.Serializable
import java.util.Date

/**
 * Java serialization writes every field, so TournamentPrize and the runtime Map, List and Date
 * instances must also be Serializable, or writing throws NotSerializableException. Only priority,
 * userPosition and currencyIso may be null.
 */
data class Tournament(
    @FieldName("id") val id: Long,
    @FieldName("url") val url: String,
    @FieldName("name") val name: String,
    @FieldName("content") val content: String,
    @FieldName("priority") val priority: Long?,
    @FieldName("banner_preview") val bannerPreview: String,
    @FieldName("banner_content") val bannerContent: String,
    @FieldName("date_from") val dateFrom: Date,
    @FieldName("date_to") val dateTo: Date,
    @FieldName("count_winners") val countWinners: Long,
    @FieldName("user_involved") val userInvolved: Boolean,
    @FieldName("users_count") val usersCount: Int,
    @FieldName("user_position") val userPosition: Int?,
    @FieldName("initial_balance") val initialBalance: Long,
    @FieldName("participation_fees") val participationFees: Map<String, Long>,
    @FieldName("prize_fund") val prizeFund: Map<String, Long>,
    @FieldName("tournament_type") val tournamentType: String,
    @FieldName("tournament_type_key") val tournamentTypeKey: String,
    @FieldName("timeline_status") val timelineStatus: String,
    @FieldName("rebuy") val rebuy: Boolean,
    @FieldName("rebuy_fees") val rebuyFees: Map<String, Long>,
    @FieldName("rebuy_amount") val rebuyAmount: Long,
    @FieldName("rebuy_max_balance") val rebuyMaxBalance: Long,
    @FieldName("rebuys_count") val rebuysCount: Int,
    @FieldName("prize_fund_bonus_rate") val prizeFundBonusRate: Long,
    @FieldName("prizes") val prizes: List<TournamentPrize>,
    @FieldName("currency_iso") val currencyIso: String?,
): Serializable {
    // These are plain string constants, not an enum, so a String field can still hold a value
    // outside this set, and comparisons must match the exact lowercase text.
    object TimelineStatus {
        const val ACTUAL = "actual"
        const val FINISHED = "finished"
        const val FUTURE = "future"
    }

    // These keys are lowercase snake_case strings and must match the text exactly when compared.
    object Type {
        const val MAX_BALANCE = "max_balance"
        const val SUM_DEALS = "sum_deals"
        const val FINAL_BALANCE = "final_balance"
    }
}
