package com.mimenex.trading.data.types.calendar

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CalendarShortPost(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("publication_date")
    val publicationDate: Date?,

    @SerializedName("image_url")
    val imageUrl: String?,
) : CalendarEntity
