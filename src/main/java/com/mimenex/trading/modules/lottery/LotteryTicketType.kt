/*
 * Closed set of ticket states, made Parcelable through @Parcelize so they can be written to a
 * Parcel.
 */
package com.mimenex.trading.modules.lottery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LotteryTicketType: Parcelable {
    @Parcelize
    data object Active : LotteryTicketType()

    @Parcelize
    data object Deactivated : LotteryTicketType()

    @Parcelize
    data class Activating(val isTicketsIssueActive: Boolean) : LotteryTicketType()
}
