/*
 * Supplies the observer set that the controller sorts and dispatches to.
 */
package app.trading.lifecycle

interface TradingLifecycleObserversProvider {
    val observers: Set<TradingLifecycleObserver>
}
