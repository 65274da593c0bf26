package com.mimenex.trading.data.types.calendar

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Full post details; every field except id may be null.
 */
data class CalendarPost(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("publication_date")
    val publicationDate: Date?,

    @SerializedName("html")
    val html: String?,

    @SerializedName("copyright")
    val copyright: String?,
) : CalendarEntityDetails
