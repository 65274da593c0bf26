/*
 * Lifecycle callbacks default to no-ops; priority, default 0, orders dispatch.
 */
package app.trading.lifecycle

interface TradingLifecycleObserver {

    fun onCreate() {

    }

    fun onPause() {

    }

    val priority: Int
        get() = 0

    fun onStop() {

    }

    fun onResume() {

    }
}
