/*
 * Gson data holder for the string list under the resources key.
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

data class CashierResources(@SerializedName("resources") val resources: List<String>)
