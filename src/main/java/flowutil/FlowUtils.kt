package flowutil

import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import solbeVia.FlowDelegates
import solbeVia.onStartAndCompletion as startAndCompletion
import solbeVia.replayedSharedFlow as sharedReplayed

// The flow helpers of solbeVia under the names this package's callers use.

fun <T> replayedSharedFlow(replay: Int = 1): MutableSharedFlow<T> = sharedReplayed(replay)

fun <T> MutableSharedFlow<T>.onStartAndCompletion(
    onStart: suspend FlowCollector<T>.() -> Unit = {},
    onCompletion: suspend FlowCollector<T>.() -> Unit = {},
): Flow<T> = startAndCompletion(onStart, onCompletion)

/** A property over the flow: reads its latest value (or [initial]), emits each value it is set to. */
fun <T> MutableSharedFlow<T>.asDelegate(initial: T): ReadWriteProperty<Any?, T> =
    FlowDelegates.sharedFlowProperty(this, initial)

fun <T> MutableSharedFlow<T>.stateDelegate(initial: T): ReadWriteProperty<Any?, T> =
    FlowDelegates.sharedFlowProperty(this, initial)

fun <T> stateDelegate(flow: MutableStateFlow<T>): ReadWriteProperty<Any?, T> = FlowDelegates.stateFlowProperty(flow)

fun <T> MutableSharedFlow<T>.bindToStateFlow(initial: T): ReadWriteProperty<Any?, T> =
    FlowDelegates.sharedFlowProperty(this, initial)

fun <T> createMutableFlow(): MutableSharedFlow<T> = sharedReplayed()
