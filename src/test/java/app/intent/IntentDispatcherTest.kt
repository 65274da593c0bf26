/*
 * Checks the order in which IntentDispatcher runs its handlers on one intent. Each recording
 * handler appends its name and the intent's action to a shared list. Because the HIGH handler is
 * also the slow one, it can only appear first if it is started, and finished, before either LOW
 * handler.
 */
package app.intent

import android.app.Application
import android.content.Intent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentDispatcherTest {

    /**
     * Shared by every Recording in the test, in the order the handlers finished their work.
     */
    private val handled = mutableListOf<String>()

    private inner class Recording(
        private val name: String,
        override val priority: IntentHandler.Priority,
        private val workMs: Long = 0,
    ) : IntentHandler {
        override suspend fun handleIntent(intent: Intent) {
            // Only the HIGH handler waits, for 50 ms; the LOW handlers finish at once.
            delay(workMs)
            handled += "$name:${intent.action}"
        }
    }

    @Test
    fun theLaunchIntentGoesToHighPriorityHandlersFirstEachFinishingBeforeTheNext() = runBlocking {
        // The set lists a LOW handler first, so the expected order comes out only if the
        // dispatcher orders by priority. The two LOW handlers keep their set order, campaign
        // before deeplink.
        val handlers = linkedSetOf<IntentHandler>(
            Recording("campaign", IntentHandler.Priority.LOW),
            Recording("push", IntentHandler.Priority.HIGH, workMs = 50),
            Recording("deeplink", IntentHandler.Priority.LOW),
        )

        IntentDispatcher(handlers).dispatch(Intent(Intent.ACTION_MAIN))

        assertEquals(listOf("push:${Intent.ACTION_MAIN}", "campaign:${Intent.ACTION_MAIN}", "deeplink:${Intent.ACTION_MAIN}"), handled)
    }
}
