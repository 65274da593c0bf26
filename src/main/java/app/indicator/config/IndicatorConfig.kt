package app.indicator.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Stores indicator key, visibility and current settings as json.
 * */
data class IndicatorConfig(
  @field:JsonName("key") val key: String,
  @field:JsonName("visibility") val visibility: Boolean,
  @field:JsonName("settings") val settings: String
)
