/*
 * Abstracts where a payment provider opens and how that flow ends.
 */
package app.pellania

import app.cashier2.PaymentProviderInfo

interface RalsaLorRouter {

    suspend fun open(paymentProviderInfo: PaymentProviderInfo)

    suspend fun close()
}
