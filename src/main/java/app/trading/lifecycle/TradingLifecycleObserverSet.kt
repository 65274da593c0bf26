/*
 * Hands the injected observer set, unchanged, to whatever dispatches lifecycle events.
 */
package app.trading.lifecycle

class TradingLifecycleObserverSet(
    tradingLifecycleObservers: Set<TradingLifecycleObserver>,
) : TradingLifecycleObserversProvider {

    override val observers: Set<TradingLifecycleObserver> = tradingLifecycleObservers
}
