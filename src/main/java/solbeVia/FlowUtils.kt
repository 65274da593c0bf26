package solbeVia

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onCompletion as doOnCompletion
import kotlinx.coroutines.flow.onStart as doOnStart
import kotlinx.coroutines.flow.scan

/**
 * Creates a new shared flow without any replay cache that drops the oldest value when its buffer overflows.
 *
 * @param extraBufferCapacity The capacity of the extra buffer. Defaults to 1.
 */
fun <T> bufferedSharedFlow(extraBufferCapacity: Int = 1): MutableSharedFlow<T> =
    MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = extraBufferCapacity,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

/**
 * Executes [onFirstSubscription] when the first collection of this [Flow] starts,
 * and executes [onNoSubscriptions] when the last running collection of this [Flow] ends.
 *
 * @param onFirstSubscription The callback to be executed when the first collection starts.
 * @param onNoSubscriptions The callback to be executed when no collection is left.
 */
fun <T> Flow<T>.onSubscriptionChange(
    onFirstSubscription: suspend FlowCollector<T>.() -> Unit = {},
    onNoSubscriptions: suspend FlowCollector<T>.() -> Unit = {},
): Flow<T> {
    // One counter per call, shared by every collector of the returned flow; atomic because
    // collectors may start and end on different threads.
    val subscriptionCount = AtomicInteger(0)
    return onStart {
        // Only the 0 to 1 transition runs the callback, so a second collector that joins (count 2)
        // triggers nothing.
        if (subscriptionCount.incrementAndGet() == 1) onFirstSubscription()
    }.onCompletion {
        // onCompletion also runs on failure or cancellation, so the count always drops back and 0
        // means no collection is left.
        if (subscriptionCount.decrementAndGet() == 0) onNoSubscriptions()
    }
}

fun <T> MutableSharedFlow<T>.onStartAndCompletion(
    onStart: suspend FlowCollector<T>.() -> Unit = {},
    onCompletion: suspend FlowCollector<T>.() -> Unit = {},
) = doOnStart {
    // Runs before this collector subscribes to the shared flow, so 0 means no other subscriber
    // exists.
    if (subscriptionCount.value == 0) onStart()
}.doOnCompletion {
    // Runs after this collector's collection ended, so 0 means it was the last subscriber.
    if (subscriptionCount.value == 0) onCompletion()
}

/**
 * Creates a new shared flow that replays the last [replay] values to new subscribers
 * and drops the oldest value when its buffer overflows.
 *
 * @param replay The number of values replayed to new subscribers. Defaults to 1.
 */
fun <T> replayedSharedFlow(replay: Int = 1) =
    MutableSharedFlow<T>(
        replay = replay,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

/**
 * Emits each value paired with the value before it; the first pair holds null as its previous value.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.pairwise(): Flow<Pair<T, T>> = this
    .scan<_, Pair<T, T>?>(null) { pair, value -> (pair?.second as T) to value }
    .filterNotNull()
