/*
 * One ranked row that Gson reads from snake_case keys: a user, a country code, a position, a
 * numeric value and a nickname that may be null.
 */
package com.mimenex.trading.data.types.hallOfFame

import com.google.gson.annotations.SerializedName

data class ElraRen(
  @field:SerializedName("user_id") val userId: String,
  @field:SerializedName("country_iso") val countryIso: String,
  @field:SerializedName("position") val position: Int,
  @field:SerializedName("nickname") val nickname: String?,
  @field:SerializedName("value") val value: Double
)
