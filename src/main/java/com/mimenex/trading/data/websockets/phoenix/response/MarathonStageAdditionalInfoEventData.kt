/*
 * Describes one stage of a marathon event parsed from JSON, naming both the event and the stage by
 * id and name.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class MarathonStageAdditionalInfoEventData(
    @SerializedName("event_id") val eventId: String,
    @SerializedName("event_name") val eventName: String,
    @SerializedName("stage_id") val stageId: String,
    @SerializedName("stage_name") val stageName: String,
    @SerializedName("started_at") val startedAt: Date?,
    @SerializedName("completed_at") val completedAt: Date?
) : MarathonEventData, PhoenixData
