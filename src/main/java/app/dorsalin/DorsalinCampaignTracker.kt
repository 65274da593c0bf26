/*
 * Reports campaign closed, click and unavailable events to Dorsalin; each public method adds its
 * status through one helper that sends a campaign event.
 */
package app.dorsalin

import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.PropertiesList

class DorsalinCampaignTracker {

    private fun trackCampaignEvent(status: String, properties: Map<String, Any>) {
        // The added status replaces any status key in the caller's map, because the right-hand
        // pair wins in a map plus.
        val eventProps = HashMap(properties + ("status" to status))
        Dorsalin.trackEvent(PropertiesList(eventProps), eventType = "campaign")
    }

    fun trackClosed(properties: Map<String, Any>) {
        trackCampaignEvent(status = "closed", properties = properties)
    }

    fun trackClick(properties: Map<String, Any>) {
        trackCampaignEvent(status = "click", properties = properties)
    }

    fun trackUnavailable(properties: Map<String, Any>, error: String) {
        trackCampaignEvent(status = "unavailable", properties = properties + ("error" to error))
    }

    companion object
}
