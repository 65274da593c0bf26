package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

/** Shared flow buffering emitted data until a consumer subscribes */
class BufferedFlowEmitter<T>() {

    private val sharedFlow = MutableSharedFlow<T>(extraBufferCapacity = Channel.UNLIMITED)

    // onSubscription runs once the collector is subscribed; held items go to it first, in order.
    val readOnlyFlow: Flow<T> = sharedFlow.onSubscription {
        while (pendingItems.isNotEmpty()) this.emit(pendingItems.removeAt(0))
    }

    private val pendingItems = mutableListOf<T>()

    private fun emit(data: T) {
        // Does not suspend; the unlimited buffer holds every value while a subscriber is still
        // busy.
        sharedFlow.tryEmit(data)
    }

    /** Emit value, or put into buffer if no subscribers */
    fun submit(data: T) {
        if (sharedFlow.subscriptionCount.value != 0)
            emit(data)
        else
            pendingItems.add(data)
    }

    /** Emit one item held, if any subscribers */
    fun flushPending() {
        if (sharedFlow.subscriptionCount.value != 0 && pendingItems.isNotEmpty())
            // Releases only the oldest pending item on each call, keeping submission order.
            emit(pendingItems.removeAt(0))
    }

    /** Drops the items held for a subscriber that has not come. */
    fun onCleared() {
        pendingItems.clear()
    }
}
