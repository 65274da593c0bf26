package com.mimenex.trading.data.types.calendar

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both bounds are plain strings, so no date format is checked here.
 */
data class CalendarDateFilterData(

    @JsonName("date_from")
    val dateFrom: String,

    @JsonName("date_to")
    val dateTo: String
)
