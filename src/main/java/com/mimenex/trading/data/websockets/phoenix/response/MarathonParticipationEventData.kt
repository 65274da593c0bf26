/*
 * Describes a marathon registration: the event id and name, the time of registration, and the
 * stages with their distribution times. It implements both MarathonEventData and PhoenixData.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import java.util.Date

import com.google.gson.annotations.SerializedName

data class MarathonParticipationEventData(
    @SerializedName("event_id") val eventId: String,
    @SerializedName("event_name") val eventName: String,
    @SerializedName("registered_at") val registeredAt: Date,
    @SerializedName("stages") val stageDistributionInfos: List<StageDistributionInfo>
) : MarathonEventData, PhoenixData {

    /**
     * One entry of the stages array, giving a stage's id, its name and when it was distributed.
     */
    data class StageDistributionInfo(
        @SerializedName("stage_id") val stageId: String,
        @SerializedName("stage_name") val stageName: String,
        @SerializedName("distributed_at") val distributedAt: Date,
    )
}
