/*
 * Keeps observers and sends indicator add, update and remove events to each of them, passing the
 * series id and its OHLC source.
 */
package app.chart.indicators2

class ManipulatorRegistry {

    /**
     * Being a set, an observer registered twice gets one call per event. mutableSetOf keeps
     * insertion order for notifications.
     */
    private val manipulators: MutableSet<IndicatorObserver> = mutableSetOf()

    fun addManipulator(manipulator: IndicatorObserver) {
        manipulators.add(manipulator)
    }

    fun notifyStart(indicator: ChartSeries) {
        // Observers must not add or remove observers from a callback, because changing the set
        // during forEach throws ConcurrentModificationException.
        manipulators.forEach { it.onIndicatorAdded(indicator.id, indicator.ohlcSource) }
    }

    fun notifyChange(indicator: ChartSeries) {
        manipulators.forEach { it.onIndicatorUpdated(indicator.id, indicator.ohlcSource) }
    }

    fun removeManipulator(manipulator: IndicatorObserver) {
        manipulators.remove(manipulator)
    }

    fun notifyEnd(indicator: ChartSeries) {
        manipulators.forEach { it.onIndicatorRemoved(indicator.id, indicator.ohlcSource) }
    }
}
