package app.indicator.config

import com.google.gson.annotations.SerializedName

/**
 * Stores indicator key, visibility and current settings as json.
 * */
data class IndicatorConfig(
  @field:SerializedName("key") val key: String,
  @field:SerializedName("visibility") val visibility: Boolean,
  @field:SerializedName("settings") val settings: String
)
