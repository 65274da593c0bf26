/*
 * Gson-mapped timing values with Long durations. Serializable lets instances pass through Java
 * serialization, and only supportCompletedTime may be null.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PendingTime(
    @field:SerializedName("only_working_days") val onlyWorkingDays: Boolean,
    @field:SerializedName("timing") val timing: String,
    @field:SerializedName("usual_time") val usualTime: Long,
    @field:SerializedName("max_time") val maxTime: Long,
    @field:SerializedName("support_time") val supportTime: Long,
    @field:SerializedName("support_completed_time") val supportCompletedTime: Long?
) : Serializable
