/*
 * Gson data holder for the string list under the dependencies key.
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

data class CashierDependencies(
    @SerializedName("dependencies") val dependencies: List<String>,
)
