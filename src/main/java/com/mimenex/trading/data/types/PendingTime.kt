package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Implements Serializable, so every field type must stay serializable. Only supportCompletedTime
 * may be null.
 */
data class PendingTime(
    @field:JsonKey("only_working_days") val onlyWorkingDays: Boolean,
    @field:JsonKey("timing") val timing: String,
    @field:JsonKey("usual_time") val usualTime: Long,
    @field:JsonKey("max_time") val maxTime: Long,
    @field:JsonKey("support_time") val supportTime: Long,
    @field:JsonKey("support_completed_time") val supportCompletedTime: Long?
) : Serializable
