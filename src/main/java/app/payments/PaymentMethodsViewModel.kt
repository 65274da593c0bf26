/*
 * Builds the payment-methods screen state and handles the screen's refresh, reload, tracking and
 * item-click actions. paymentMethodsMapper::map rebuilds the state whenever cashier availability,
 * the filtered payment groups or promo eligibility changes. refreshPaymentMethods syncs the
 * cashier country and then loads that country's groups, which reach the state through
 * paymentGroups.
 */
package app.payments

import app.cashier.country.CashierCountrySync
import app.ralsalor.RalsaLorCountryChecker
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class PaymentMethodsViewModel(
    cyraZoPromoAvailabilityUseCase: CyraZoEligibility,
    private val paymentAnalytics: PaymentAnalytics,
    private val countryCashierSelectionUseCase: CashierCountrySync,
    private val paymentMethodLauncher: PaymentMethodLauncher,
    private val paymentMethodsUseCase: PaymentMethodsUseCase,
    private val ralsaLorCashierAvailabilityUseCase: RalsaLorCountryChecker,
    private val paymentMethodsMapper: PaymentListMapper,
) {
    /**
     * combine emits only after each of the three flows has produced a value, so no state appears
     * until refreshPaymentMethods has loaded groups.
     */
    val paymentMethodsState = combine(
        ralsaLorCashierAvailabilityUseCase
            .availabilityFlow
            // Start with the current availability before the flow reports changes.
            .onStart { emit(ralsaLorCashierAvailabilityUseCase.isAvailable) },
        paymentMethodsUseCase.paymentGroups,
        cyraZoPromoAvailabilityUseCase.getEligibleFlow(),
        paymentMethodsMapper::map,
    )

    fun trackPaymentMethodsScreen() {
        paymentAnalytics.trackPaymentMethodsShown()
    }

    suspend fun reloadPaymentMethods() {
        ralsaLorCashierAvailabilityUseCase.refreshRepeatable()
    }

    suspend fun refreshPaymentMethods() = withContext(Dispatchers.IO) {
        // The sync has to finish first because the next line reads cashierCountry to choose which
        // groups to load.
        countryCashierSelectionUseCase.syncCountry()
        paymentMethodsUseCase.loadPaymentGroups(countryCashierSelectionUseCase.cashierCountry)
    }

    fun trackPaymentEvent(handler: String, category: String) {
        val country = countryCashierSelectionUseCase.cashierCountry
        // The analytics call takes category before handler, while the launcher takes only handler,
        // together with the country read above.
        paymentAnalytics.trackPaymentMethodItemClick(category, handler)
        paymentMethodLauncher.launch(country, handler)
    }
}
