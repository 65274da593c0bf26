// Stand-in for the Zendesk SDK's Frontend Events repository (not served here): keeps the events it is given on the
// device; no Zendesk server is reached.
package connection

import analyticsevents.model.ProactiveCampaignEvent

class ConnectionManager {
    private val sent = mutableListOf<ProactiveCampaignEvent>()

    suspend fun sendEvent(event: ProactiveCampaignEvent) {
        synchronized(sent) { sent.add(event) }
    }
}
