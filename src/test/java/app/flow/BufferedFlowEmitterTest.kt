package app.flow

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
    fun clearingDropsTheHeldItems() = runBlocking {
        val emitter = BufferedFlowEmitter<String>()
        emitter.submit("stale")
        emitter.onCleared()
        emitter.submit("fresh")

        assertEquals(listOf("fresh"), emitter.readOnlyFlow.take(1).toList())
    }
}
