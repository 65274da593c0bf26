/*
 * Lists proactive campaign actions for analytics events; each serializes as its lowercase or
 * snake_case serial name, not the constant name.
 */
package analyticsevents.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction")
enum class ProactiveCampaignAction {
    @SerialName("sent")
    SENT,

    @SerialName("opened")
    OPENED,

    @SerialName("replied_to")
    REPLIED_TO,
}
