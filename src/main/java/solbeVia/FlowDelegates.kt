package solbeVia

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Properties backed by a flow, so that code can assign a value while observers collect the flow.
 */
object FlowDelegates {

    /** Reads and writes [stateFlow]'s value; [setter] is also given every value written (e.g. to store it). */
    fun <T> stateFlowProperty(stateFlow: MutableStateFlow<T>, setter: (T) -> Unit = {}): ReadWriteProperty<Any?, T> =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = stateFlow.value

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                stateFlow.value = value
                setter(value)
            }
        }

    /** Reads the latest value [flow] replays ([initial] before the first); a write emits the value. */
    fun <T> sharedFlowProperty(flow: MutableSharedFlow<T>, initial: T): ReadWriteProperty<Any?, T> =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = flow.replayCache.lastOrNull() ?: initial

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                flow.tryEmit(value)
            }
        }
}
