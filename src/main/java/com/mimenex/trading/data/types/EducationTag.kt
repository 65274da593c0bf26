/*
 * Gson-parsed pair of a tag key and its display title.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class EducationTag(
        @SerializedName("tag") val tag: String,
        @SerializedName("title") val title: String
)
