/*
 * Gson-mapped calendar event that implements both sealed calendar interfaces, so the same object
 * works as a list entry and as its details.
 */
package com.mimenex.trading.data.types.calendar

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CalendarEvent(

    @SerializedName("event_id")
    val eventId: String,

    @SerializedName("date")
    val date: Date,

    @SerializedName("actual")
    val actual: Double?,

    @SerializedName("revised")
    val revised: Double?,

    @SerializedName("consensus")
    val consensus: Double?,

    @SerializedName("previous")
    val previous: Double?,

    @SerializedName("unit")
    val unit: String?,

    @SerializedName("volatility")
    val volatility: String?,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("assets")
    val assets: List<Int>,

    @SerializedName("copyright")
    val copyright: String?

) : CalendarEntity, CalendarEntityDetails {

    /**
     * Known volatility values; the field stays a plain String, so unlisted values pass through.
     */
    object Volatility {

        const val NONE: String = "none"

        const val LOW: String = "low"

        const val MEDIUM: String = "medium"

        const val HIGH: String = "high"
    }
}
