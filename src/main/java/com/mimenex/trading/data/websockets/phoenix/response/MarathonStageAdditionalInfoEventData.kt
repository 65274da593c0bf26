package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date

/**
 * Both timestamps are nullable, so payloads without them still map to this class.
 */
data class MarathonStageAdditionalInfoEventData(
    @JsonKey("event_id") val eventId: String,
    @JsonKey("event_name") val eventName: String,
    @JsonKey("stage_id") val stageId: String,
    @JsonKey("stage_name") val stageName: String,
    @JsonKey("started_at") val startedAt: Date?,
    @JsonKey("completed_at") val completedAt: Date?
) : MarathonEventData, PhoenixData
