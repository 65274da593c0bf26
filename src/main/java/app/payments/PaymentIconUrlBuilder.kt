package app.payments

import app.api2.EndpointProvider
import com.mimenex.trading.data.rest.api.response.PaymentMethod
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PaymentIconUrlBuilder(private val apiProvider: EndpointProvider) {

	/**
	 * Icon values are used as already-encoded paths on the server setting as given (scheme, host and port), else
	 * https on the API host.
	 */
	private fun buildUrl(icon: String): String = (EndpointProvider.server?.toHttpUrlOrNull()?.newBuilder()
		?: HttpUrl.Builder().scheme("https").host(apiProvider.host))
		.encodedPath(icon)
		.build()
		.toString()

	fun getIconUrl(paymentMethod: PaymentMethod, theme: String = "dark"): String? {
		// Null when the method has no icon for this theme.
		return paymentMethod.icons[theme]?.let(::buildUrl)
	}

}
