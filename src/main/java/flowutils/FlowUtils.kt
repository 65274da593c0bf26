package flowutils

import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import solbeVia.FlowDelegates
import solbeVia.bufferedSharedFlow as sharedBuffered
import solbeVia.onStartAndCompletion as startAndCompletion
import solbeVia.onSubscriptionChange
import solbeVia.pairwise
import solbeVia.replayedSharedFlow as sharedReplayed

// The flow helpers of solbeVia under the names this package's callers use.

fun <T> replayedSharedFlow(replay: Int = 1): MutableSharedFlow<T> = sharedReplayed(replay)

fun <T> bufferedSharedFlow(extraBufferCapacity: Int = 1): MutableSharedFlow<T> = sharedBuffered(extraBufferCapacity)

fun <T> MutableSharedFlow<T>.onStartAndCompletion(
    onStart: suspend FlowCollector<T>.() -> Unit = {},
    onCompletion: suspend FlowCollector<T>.() -> Unit = {},
): Flow<T> = startAndCompletion(onStart, onCompletion)

/** [onStart] when the first collector starts, [onStop] when the last one ends. */
fun <T> Flow<T>.onChange(
    onStart: suspend FlowCollector<T>.() -> Unit = {},
    onStop: suspend FlowCollector<T>.() -> Unit = {},
): Flow<T> = onSubscriptionChange(onStart, onStop)

fun <T> Flow<T>.zipWithPrevious(): Flow<Pair<T, T>> = pairwise()

/** A property that reads the flow's latest value (or [initial]) and emits each value it is set to. */
fun <T> MutableSharedFlow<T>.asProperty(initial: T): ReadWriteProperty<Any?, T> =
    FlowDelegates.sharedFlowProperty(this, initial)

fun <T> MutableSharedFlow<T?>.asProperty(): ReadWriteProperty<Any?, T?> = FlowDelegates.sharedFlowProperty(this, null)

fun <T> MutableSharedFlow<T>.asReadWriteProperty(initial: T): ReadWriteProperty<Any?, T> =
    FlowDelegates.sharedFlowProperty(this, initial)

fun <T> propertyDelegate(flow: MutableSharedFlow<T>, initial: T): ReadWriteProperty<Any?, T> =
    FlowDelegates.sharedFlowProperty(flow, initial)

fun <T> MutableStateFlow<T>.flowProperty(setter: (T) -> Unit = {}): ReadWriteProperty<Any?, T> =
    FlowDelegates.stateFlowProperty(this, setter)

fun <T> subscribedValue(flow: MutableStateFlow<T>): ReadWriteProperty<Any?, T> = FlowDelegates.stateFlowProperty(flow)

fun <T> mutableEventFlow(): MutableSharedFlow<T> = sharedBuffered()
