/*
 * Keeps payment method attributes in memory per country and payment system; fetchAndCache must run
 * for a pair before getAttributes reads it.
 */
package app.payments

import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes

class PaymentAttributesCache(
	private val paymentsLoader: PaymentsLoader
) {

	private val cache: MutableMap<Pair<String, String>, PaymentMethodAttributes> = HashMap()

	suspend fun fetchAndCache(countryIso: String, systemMethod: String) {
		val key = (countryIso to systemMethod)
		cache[key] = paymentsLoader.fetchPaymentMethodAttributes(
			paymentSystem = systemMethod,
			countryIso = countryIso
		)
	}

	fun getAttributes(countryIso: String, systemMethod: String): PaymentMethodAttributes {
		val key = (countryIso to systemMethod)
		// getValue throws NoSuchElementException for a pair that was never fetched.
		return cache.getValue(key)
	}

}
