/*
 * Builds trading objects through companion functions of an abstract class, so callers invoke them
 * on TradingFactories without an instance. createCashierSelection combines feature toggles, the
 * country cashier sync, the payment groups cache and an availability check into a SheetController.
 * The two lifecycle builders wrap a set of TradingLifecycleObserver in a
 * TradingLifecycleObserverSet and a TradingLifecycleObserversProvider in a
 * TradingLifecycleObserversController.
 */
package app.providers

import app.cashier.country.CashierCountrySync
import app.cashier.country.SheetController
import app.providers.FeatureToggle
import app.payments.PaymentGroupsCache
import app.providers.AppScope
import app.trading.lifecycle.TradingLifecycleObserver
import app.trading.lifecycle.TradingLifecycleObserverSet
import app.trading.lifecycle.TradingLifecycleObserversController
import app.trading.lifecycle.TradingLifecycleObserversProvider
import brironia.availability.BriroNiaAvailabilityChecker

internal abstract class TradingFactories {
    companion object {
        fun createCashierSelection(
            scope: AppScope,
            featureToggle: FeatureToggle,
            countryCashierSelectionUseCase: CashierCountrySync,
            paymentMethodsRepository: PaymentGroupsCache,
            briroNiaAvailabilityUseCase: BriroNiaAvailabilityChecker
        ): SheetController {
            // Arguments are positional, so they must stay in the same order as the
            // SheetController constructor parameters.
            return SheetController(
                scope,
                featureToggle,
                countryCashierSelectionUseCase,
                paymentMethodsRepository,
                briroNiaAvailabilityUseCase
            )
        }

        /**
         * The argument is a Set, so each observer appears at most once, and an empty set is passed
         * on unchanged.
         */
        fun createTradingLifecycle(tradingLifecycleObservers: Set<TradingLifecycleObserver>): TradingLifecycleObserverSet {
            return TradingLifecycleObserverSet(tradingLifecycleObservers)
        }

        fun createTradingLifecycleProvider(tradingLifecycleObserversProvider: TradingLifecycleObserversProvider): TradingLifecycleObserversController {
            return TradingLifecycleObserversController(tradingLifecycleObserversProvider)
        }
    }
}
