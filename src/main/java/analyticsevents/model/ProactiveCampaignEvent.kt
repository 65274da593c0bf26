package analyticsevents.model

import kotlinx.serialization.Serializable

/** One proactive campaign message event as the Frontend Events service takes it. */
@Serializable
data class ProactiveCampaignEvent(
    val actionType: ProactiveCampaignAction,
    val timestamp: String,
    val proactiveRunId: String,
    val sessionId: String,
    val proactiveId: Int,
)
