/*
 * Gson-mapped payload holding only a password string.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

class BlockProfile(
  @SerializedName("password")
  val password: String
)
