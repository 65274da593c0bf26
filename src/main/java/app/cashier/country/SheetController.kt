/*
 * Loads payment groups for the countries arriving on a country flow while the screen is active. On
 * resume, if the feature flag is enabled, the flow passes through two filters, availability first
 * and then missing payment groups, and each surviving country triggers a load in the given scope.
 * A failed load is reported and does not end the collection. On stop, the scope's child jobs are
 * cancelled, which ends any collection that resume started.
 */
package app.cashier.country

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.cancelChildren
import app.flags.FeatureFlags
import app.payments.PaymentGroupsCache
import app.trading.lifecycle.TradingLifecycleObserver
import brironia.availability.BriroNiaAvailabilityChecker

internal class SheetController(
    private val scope: CoroutineScope,
    private val featureToggle: FeatureFlags,
    private val countryCashierSelectionUseCase: CashierCountrySync,
    private val paymentMethodsRepository: PaymentGroupsCache,
    private val briroNiaAvailabilityUseCase: BriroNiaAvailabilityChecker
) : TradingLifecycleObserver {

    /**
     * Each call launches a new collection job in scope, and onStop is what cancels earlier ones.
     */
    override fun onResume() {
        if (featureToggle.isEnabled()) {
            countryCashierSelectionUseCase.mappedCountryFlow
                .filterAvailableCountries(briroNiaAvailabilityUseCase)
                .filterCountriesWithNoPaymentGroups(paymentMethodsRepository)
                .onEach(::tryLoadPaymentMethods)
                .launchIn(scope)
        }
    }

    private suspend fun tryLoadPaymentMethods(country: String) {
        try {
            paymentMethodsRepository.loadPaymentGroups(country)
        } catch (exception: Throwable) {
            // The original throwable is wrapped in CountryLoadException before being reported.
            ErrorReporter.ErrorReporter.log(CountryLoadException(exception))
        }
    }

    override fun onStop() {
        // cancelChildren cancels the launched jobs but leaves the scope itself active, so a later
        // onResume can launch again.
        scope.coroutineContext.cancelChildren()
    }
}

private fun Flow<String>.filterAvailableCountries(briroNiaAvailabilityUseCase: BriroNiaAvailabilityChecker) = AvailabilityFilteredFlow(this, briroNiaAvailabilityUseCase)

private class AvailabilityFilteredFlow(
    private val flow: Flow<String>,
    private val availabilityChecker: BriroNiaAvailabilityChecker
) : Flow<String> {
    private class AvailabilityFilteredCollector(
        private val collector: FlowCollector<String>,
        private val availabilityChecker: BriroNiaAvailabilityChecker
    ) : FlowCollector<String> {
        /**
         * Values that fail the check are dropped, and the order of the remaining values is kept.
         */
        override suspend fun emit(value: String) {
            if (availabilityChecker.isCountryAllowed(value)) {
                collector.emit(value)
            }
        }
    }

    // A fresh wrapper is built for each collect, so the filter keeps no state between collections.
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(AvailabilityFilteredCollector(collector, availabilityChecker))
    }
}

private fun Flow<String>.filterCountriesWithNoPaymentGroups(paymentGroupsCache: PaymentGroupsCache) =
    RepositoryFilteredFlow(this, paymentGroupsCache)

private class RepositoryFilteredFlow(
    private val flow: Flow<String>,
    private val paymentGroupsCache: PaymentGroupsCache
) : Flow<String> {
    private class RepositoryFilteredCollector(
        private val collector: FlowCollector<String>,
        private val paymentGroupsCache: PaymentGroupsCache
    ) : FlowCollector<String> {
        /**
         * The check runs on every emission, so a country emitted twice is forwarded twice if the
         * cache still reports it missing.
         */
        override suspend fun emit(value: String) {
            if (paymentGroupsCache.isCountryMissing(value)) {
                collector.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(RepositoryFilteredCollector(collector, paymentGroupsCache))
    }
}
