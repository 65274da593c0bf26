package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * A read-only flow that also holds its current value: the last value it delivered, null until the
 * first arrives (StateFlow-like, without an initial value).
 */
interface ValueFlow<T> : Flow<T> {
    val value: T?
}

/**
 * Shares one collection of this flow among all collectors: it starts with the first collector,
 * stops when the last one leaves, and replays the latest value to new collectors.
 */
fun <T> Flow<T>.toSharedFlow(): SharedFlow<T> =
    shareIn(CoroutineScope(SupervisorJob() + Dispatchers.Unconfined), SharingStarted.WhileSubscribed(), replay = 1)

/** The shared flow read as a [ValueFlow]: its value is the latest replayed one. */
fun <T> SharedFlow<T>.stateIn(): ValueFlow<T> = SharedValueFlow(this)

private class SharedValueFlow<T>(private val source: SharedFlow<T>) : ValueFlow<T> {

    override val value: T?
        get() = source.replayCache.lastOrNull()

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(collector)
    }
}
