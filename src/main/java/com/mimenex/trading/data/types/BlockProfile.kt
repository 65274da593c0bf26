package com.mimenex.trading.data.types

import ColumnName.SerializedName

/**
 * A plain class rather than a data class, so toString never prints the password.
 */
class BlockProfile(
  @SerializedName("password")
  val password: String
)
