/*
 * Caches payment groups in memory, keyed by country code. loadPaymentGroups fills an entry through
 * PaymentMethods, and callers check isCountryMissing before calling getPaymentGroups.
 */
package app.payments

import com.mimenex.trading.data.rest.api.response.PaymentGroup

class PaymentGroupsCache(private val paymentsLoader: PaymentMethods) {

    private val paymentGroupsByCountry: MutableMap<String, List<PaymentGroup>> = HashMap()

    fun isCountryMissing(countryIso: String): Boolean {
        return countryIso !in paymentGroupsByCountry
    }

    fun getPaymentGroups(countryIso: String): List<PaymentGroup> {
        // getValue throws NoSuchElementException for a country that has not been loaded.
        return paymentGroupsByCountry.getValue(countryIso)
    }

    suspend fun loadPaymentGroups(countryIso: String) {
        // Loading the same country again replaces its earlier list.
        paymentGroupsByCountry[countryIso] = paymentsLoader.fetchPaymentMethods(countryIso)
    }
}
