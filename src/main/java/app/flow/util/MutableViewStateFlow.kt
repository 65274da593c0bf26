package app.flow.util

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import solbeVia.FlowDelegates
import kotlin.properties.ReadWriteProperty

/**
 * A state flow that gets its first value from [bind], which also gives the property that reads
 * and writes it. Reading it before [bind] fails.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableViewStateFlow<T> : MutableStateFlow<T> {

    private lateinit var flow: MutableStateFlow<T>

    internal fun start(initialValue: T): MutableStateFlow<T> {
        flow = MutableStateFlow(initialValue)
        return flow
    }

    override var value: T
        get() = flow.value
        set(value) {
            flow.value = value
        }

    override val replayCache: List<T> get() = flow.replayCache

    override val subscriptionCount: StateFlow<Int> get() = flow.subscriptionCount

    override suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)

    override fun compareAndSet(expect: T, update: T): Boolean = flow.compareAndSet(expect, update)

    override suspend fun emit(value: T) = flow.emit(value)

    override fun tryEmit(value: T): Boolean = flow.tryEmit(value)

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() = flow.resetReplayCache()
}

/** Gives the flow its first value and returns the property that reads and writes it. */
fun <T> MutableViewStateFlow<T>.bind(initialValue: T): ReadWriteProperty<Any?, T> =
    FlowDelegates.stateFlowProperty(start(initialValue))
