package com.mimenex.trading.data.types.calendar

import com.google.gson.annotations.SerializedName as JsonName
import java.util.Date

data class CalendarEvent(

    @JsonName("event_id")
    val eventId: String,

    @JsonName("date")
    val date: Date,

    @JsonName("actual")
    val actual: Double?,

    @JsonName("revised")
    val revised: Double?,

    @JsonName("consensus")
    val consensus: Double?,

    @JsonName("previous")
    val previous: Double?,

    @JsonName("unit")
    val unit: String?,

    @JsonName("volatility")
    val volatility: String?,

    @JsonName("currency")
    val currency: String,

    @JsonName("title")
    val title: String,

    @JsonName("description")
    val description: String,

    @JsonName("assets")
    val assets: List<Int>,

    @JsonName("copyright")
    val copyright: String?

) : CalendarEntity, CalendarEntityDetails {

    /**
     * Volatility is kept as a raw String. Compare it against these constants, and expect null as
     * well.
     */
    object Volatility {

        const val NONE: String = "none"

        const val LOW: String = "low"

        const val MEDIUM: String = "medium"

        const val HIGH: String = "high"
    }
}
