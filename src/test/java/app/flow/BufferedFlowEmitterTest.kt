/*
 * Checks that the emitter holds items for its subscribers. An item submitted before anyone
 * collects still arrives, items submitted back to back all arrive in order, and onCleared drops
 * whatever is held.
 */
package app.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class BufferedFlowEmitterTest {

    @Test
    fun anItemSubmittedBeforeAnyoneListensReachesTheFirstSubscriber() = runBlocking {
        val emitter = BufferedFlowEmitter<String>()
        emitter.submit("toast")

        assertEquals("toast", emitter.readOnlyFlow.first())
    }

    @Test
    fun itemsSubmittedWhileTheSubscriberIsBusyAllReachIt() = runBlocking {
        val emitter = BufferedFlowEmitter<String>()
        // UNDISPATCHED runs the collector up to its first suspension right away, so it is
        // subscribed before the three items are submitted.
        val received = async(start = CoroutineStart.UNDISPATCHED) { emitter.readOnlyFlow.take(3).toList() }
        listOf("a", "b", "c").forEach(emitter::submit)

        assertEquals(listOf("a", "b", "c"), withTimeout(5_000) { received.await() })
    }

    @Test
    fun clearingDropsTheHeldItems() = runBlocking {
        val emitter = BufferedFlowEmitter<String>()
        emitter.submit("stale")
        // The stale item is dropped here, so the first item delivered is the one submitted
        // afterwards.
        emitter.onCleared()
        emitter.submit("fresh")

        assertEquals(listOf("fresh"), emitter.readOnlyFlow.take(1).toList())
    }
}
