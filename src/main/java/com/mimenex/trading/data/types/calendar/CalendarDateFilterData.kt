/*
 * Gson-mapped date range whose bounds are plain strings, so no format is checked here.
 */
package com.mimenex.trading.data.types.calendar

import com.google.gson.annotations.SerializedName

data class CalendarDateFilterData(

    @SerializedName("date_from")
    val dateFrom: String,

    @SerializedName("date_to")
    val dateTo: String
)
