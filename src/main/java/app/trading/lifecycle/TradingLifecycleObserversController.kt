/*
 * Sorts observers once by ascending priority, then dispatches create and resume in that order, and
 * pause and stop in reverse.
 */
package app.trading.lifecycle

class TradingLifecycleObserversController(
    tradingLifecycleObserversProvider: TradingLifecycleObserversProvider,
) {

    /**
     * Computed once here; the stable sort keeps set order among equal priorities.
     */
    private val observers = tradingLifecycleObserversProvider
        .observers
        .sortedWith(ObserverPriorityComparator())

    fun dispatchCreate() {
        for (observer in observers) {
            observer.onCreate()
        }
    }

    fun dispatchPause() {
        // Reverse order: with priorities 0 and 5, create runs 0 then 5, but pause runs 5 then 0.
        for (observer in observers.asReversed()) {
            observer.onPause()
        }
    }

    fun dispatchStop() {
        for (observer in observers.asReversed()) {
            observer.onStop()
        }
    }

    fun dispatchResume() {
        for (observer in observers) {
            observer.onResume()
        }
    }

    class ObserverPriorityComparator : Comparator<TradingLifecycleObserver> {

        override fun compare(
            o: TradingLifecycleObserver,
            o1: TradingLifecycleObserver
        ): Int = compareValues(o.priority, o1.priority)
    }
}
