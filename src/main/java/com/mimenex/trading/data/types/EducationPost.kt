/*
 * Gson-parsed education post whose JSON "notes" object is read into Info, which carries the post's
 * tag strings.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class EducationPost(
        @SerializedName("ID") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("link") val link: String,
        @SerializedName("notes") val info: Info
) {
    data class Info(
            @SerializedName("tags") val tags: List<String>
    )
}
