/*
 * A plain class rather than a data class, holding the list read from the countries key.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

class Countries(
    @SerializedName("countries")
    val countries: List<Country>,
)
