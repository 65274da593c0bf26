package com.mimenex.trading.data.types.hallOfFame

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Only nickname is nullable; userId and countryIso are declared non-null.
 */
data class ElraRen(
  @field:ColumnName("user_id") val userId: String,
  @field:ColumnName("country_iso") val countryIso: String,
  @field:ColumnName("position") val position: Int,
  @field:ColumnName("nickname") val nickname: String?,
  @field:ColumnName("value") val value: Double
)
