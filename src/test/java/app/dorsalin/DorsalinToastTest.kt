/*
 * Publishes a mapped toast payload to a new repository before anything collects, then takes the
 * first event to check that it is still delivered.
 */
package app.dorsalin

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DorsalinToastTest {

    @Test
    fun aToastPublishedBeforeTheScreenListensIsShownWithTheDefaultIcon() = runBlocking {
        val repository = DorsalinNotificationsRepository()
        val payload = mapOf<String, Any>("type" to "in_app_toast", "title" to "Bonus is waiting", "campaign_id" to 77)

        repository.publish(NotificationMapper().map(payload))
        val shown = repository.events.first()

        assertEquals("Bonus is waiting", shown.title)
        // The payload names no icon, so ic_chat is the default; the integer 77 comes back as "77".
        assertEquals("ic_chat", shown.iconId)
        assertEquals("77", shown.campaignId)
        assertNull(shown.deeplink)
    }
}
