/*
 * Holds one lottery's schedule, ticket pricing and the user's ticket counts, filled from JSON
 * through Gson's SerializedName key mapping. Ticket counts nest in TicketsInfo, which in turn
 * holds at most one ActivatingTicket.
 */
package com.mimenex.trading.data.types.lottery

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only prizeDrawVideoUrl is declared nullable; every other property is typed non-null.
 */
data class LotteryInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("registration_start_at")
    val registrationStartAt: Date,
    @SerializedName("ticket_activation_start_at")
    val ticketActivationStartAt: Date,
    @SerializedName("ticket_issue_end_at")
    val ticketIssueEndAt: Date,
    @SerializedName("ticket_activation_end_at")
    val ticketActivationEndAt: Date,
    @SerializedName("prize_draw_at")
    val prizeDrawAt: Date,
    @SerializedName("prize_draw_video_url")
    val prizeDrawVideoUrl: String?,
    @SerializedName("ticket_price")
    val ticketPrice: Long,
    @SerializedName("ticket_activation_turnover")
    val ticketActivationTurnover: Long,
    @SerializedName("registered")
    val isUserRegistered: Boolean,
    @SerializedName("tickets")
    val ticketsInfo: TicketsInfo
) {
    /**
     * Counts of tickets by state. activatingTicket is null when the under_activation key is absent
     * or null.
     */
    data class TicketsInfo(
        @SerializedName("issued")
        val issuedCount: Int,
        @SerializedName("activated")
        val activatedCount: Int,
        @SerializedName("deactivated")
        val deactivatedCount: Int,
        @SerializedName("won")
        val wonCount: Int,
        @SerializedName("under_activation")
        val activatingTicket: ActivatingTicket?
    ) {
        /**
         * The single ticket under activation, with its number and its own turnover.
         */
        data class ActivatingTicket(
            @SerializedName("number")
            val number: Long,
            @SerializedName("turnover")
            val turnover: Long
        )
    }
}
