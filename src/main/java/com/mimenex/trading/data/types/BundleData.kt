/*
 * Gson-mapped app build metadata: version name, build number, minimum build and SDK, defective
 * builds, a target, and market, landing and direct destinations.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class BundleData(
  @SerializedName("version")
  val version: String,
  @SerializedName("build")
  val build: Int,
  @SerializedName("minBuild")
  val minBuild: Int,
  @SerializedName("defective_build")
  val defectiveBuild: List<Int>,
  @SerializedName("min_sdk")
  val minSdk: Int,
  @SerializedName("target")
  val target: String,
  @SerializedName("market")
  val market: String,
  @SerializedName("landing")
  val landing: String,
  @SerializedName("direct")
  val direct: Direct,
) {

  /**
   * Possible target strings, each spelled like the market, landing or direct field name.
   */
  companion object {
    const val MARKET_TARGET = "market"
    const val LANDING_TARGET = "landing"
    const val DIRECT_TARGET = "direct"
  }
}
