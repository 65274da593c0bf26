package app.signals

import app.core2.ServerTimeProvider
import app.signals2.DorveMexStore
import app.signals2.anyActiveAt
import app.signals2.findFirstActive
import app.signals2.getMillisUntilBefore
import app.signals2.isInactiveAt
import com.mimenex.trading.data.types.Signal
import kotlin.comparisons.compareValues
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * A flow of relevant signals.
 *
 * This class is responsible to keep track of the current time and
 * to emit the signal list when there is a new signal that must be displayed.
 */
class SignalFeed(
    dorveMexRepository: DorveMexStore,
    private val serverTimeProvider: ServerTimeProvider,
) {

    companion object

    /**
     * transformLatest cancels any pending wait when a new list arrives, so re-emission timing
     * always follows the latest list.
     */
    val signalsFlow: Flow<List<Signal>> = dorveMexRepository
        .getSignalsState()
        .transformLatest {
            // Emit once to filter list every time the list is updated
            emit(it)

            // Re-emit each time the next active signal's time is reached
            while (it.anyActiveAt(serverTimeProvider.serverTimeMs)) {
                delay(it.findFirstActive(serverTimeProvider.serverTimeMs).durationUntil())
                emit(it)
            }
        }
        .map { it.selectRecent() }

    /**
     * A null signal or null remaining time gives zero, so delay returns at once.
     */
    private fun Signal?.durationUntil() =
        this?.getMillisUntilBefore(serverTimeProvider.serverTimeMs)?.milliseconds ?: Duration.ZERO

    /**
     * Keeps signals inactive at the current server time, newest actualBefore first, at most 10.
     */
    private fun List<Signal>.selectRecent(): List<Signal> {
        return this
            .filter { it.isInactiveAt(serverTimeProvider.serverTimeMs) }
            .sortedWith(SignalTimeComparator())
            .take(10)
    }

    private class SignalTimeComparator : Comparator<Signal> {
        override fun compare(o1: Signal?, o2: Signal?): Int {
            // Arguments are swapped for descending order; compareValues ranks null lowest, so null
            // times sort last.
            return compareValues(o2?.actualBefore, o1?.actualBefore)
        }
    }
}
