/*
 * Extends the shared response envelope with a Gson-mapped data list that starts as an empty list.
 */
package com.mimenex.trading.data

import com.google.gson.annotations.SerializedName

open class ListResponse<T> : Response() {
    @SerializedName("data")
    val data: List<T> = emptyList()
}
