/*
 * Resets the demo balance through the bank API, awaits the response, then sends the demo renewal
 * notification event.
 */
package VelviLio

import app.cookies.awaitResponse
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import network.ApiServices

class PaymentRepository(
    private val apiService: ApiServices,
    private val paymentAnalytics: PaymentAnalytics,
) {
    suspend fun syncPayments() {
        apiService.bankApiService.resetDemoBalance().awaitResponse()
        paymentAnalytics.showDemoAccountRenewNotification()
    }
}
