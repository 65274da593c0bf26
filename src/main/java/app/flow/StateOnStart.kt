package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * A StateFlow view of this shared flow: [onStart] runs each time a collector has subscribed (so the
 * owner can emit its current state to it), and [StateFlow.value] is the last value collectors got.
 */
fun <T> MutableSharedFlow<T>.stateOnStart(onStart: () -> Unit): StateFlow<T> =
    SharedFlowStateView(this, onStart)

private class SharedFlowStateView<T>(
    private val source: MutableSharedFlow<T>,
    private val onStart: () -> Unit,
) : StateFlow<T> {

    @Volatile
    private var last: Any? = NoValue

    override val value: T
        get() {
            val current = last
            check(current !== NoValue) { "No state was emitted yet" }
            @Suppress("UNCHECKED_CAST")
            return current as T
        }

    override val replayCache: List<T>
        get() = if (last === NoValue) emptyList() else listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing =
        source.onSubscription { onStart() }.collect(FlowCollector { state ->
            last = state
            collector.emit(state)
        })

    private object NoValue
}
