/*
 * Checks three flow-backed delegates: stateFlowDelegate with a write callback, observable with old
 * and new values, and withDefault over a shared flow with replay.
 */
package delegates

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** The flow-backed property delegates read and write their flow and report the writes. */
class StateFlowDelegatesTest {

    @Test
    fun stateFlowDelegateWritesTheFlowAndReportsTheValue() {
        val flow = MutableStateFlow(1)
        val seen = mutableListOf<Int>()
        var value by stateFlowDelegate(flow) { seen += it }

        assertEquals(1, value)
        value = 5
        assertEquals(5, flow.value)
        flow.value = 7
        assertEquals(7, value)
        // Only 5 was reported: writing flow.value directly changes what the property reads but
        // does not call the callback.
        assertEquals(listOf(5), seen)
    }

    @Test
    fun observableHandsOverTheOldAndTheNewValue() {
        val flow = MutableStateFlow("a")
        val changes = mutableListOf<Pair<String, String>>()
        var value by flow.observable { old, new -> changes += old to new }

        value = "b"
        value = "c"
        assertEquals(listOf("a" to "b", "b" to "c"), changes)
        assertEquals("c", flow.value)
    }

    @Test
    fun withDefaultReadsTheDefaultUntilAValueIsEmitted() {
        // replay = 1 keeps the last write in replayCache, which the delegate reads back.
        val flow = MutableSharedFlow<Boolean>(replay = 1)
        var value by flow.withDefault(false)

        // Nothing has been emitted yet, so the replay cache is empty and the default false is
        // read.
        assertEquals(false, value)
        value = true
        assertEquals(listOf(true), flow.replayCache)
        assertEquals(true, value)
    }
}
