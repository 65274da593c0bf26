/*
 * Gson-mapped calendar event filter that holds a set of volatility strings and unparsed date
 * bounds.
 */
package com.mimenex.trading.data.types.calendar

import com.google.gson.annotations.SerializedName

data class CalendarEventFilterData(
    @SerializedName("volatility")
    val volatility: Set<String>,
    @SerializedName("date_from")
    val dateFrom: String,
    @SerializedName("date_to")
    val dateTo: String,
)
