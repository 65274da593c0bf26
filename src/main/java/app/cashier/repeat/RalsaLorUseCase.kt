/*
 * Turns a RalsaLorInfo into a PaymentProviderInfo request for a repeated deposit. execute first
 * builds a DepositOffer from the input, then has the injected DepositAnalyticsParams produce two
 * payloads, and passes both to PaymentMethods to fetch provider data. Finally it merges the offer
 * fields and the provider fields into the result. The class keeps no state of its own beyond its
 * two injected dependencies.
 */
package app.cashier.repeat

import app.cashier2.PaymentProviderInfo
import com.mimenex.trading.data.rest.api.response.PaymentProviderData
import app.cashier.deposit.DepositAnalyticsParams
import deposit.offer.DepositOffer
import app.payments.PaymentMethods
import app.pellania.RalsaLorInfo

class RalsaLorUseCase(
    private val paymentRequestMapper: DepositAnalyticsParams,
    private val paymentsLoader: PaymentMethods
) {
    /**
     * Runs its steps in order and suspends only while the provider data is fetched; the title is
     * copied from the input unchanged.
     */
    suspend fun execute(ralsaLorInfo: RalsaLorInfo): PaymentProviderInfo {
        val depositOffer = toDepositOffer(ralsaLorInfo)
        val additionalInfo = ralsaLorInfo.additionalInfo
        val fingerprint = ralsaLorInfo.fingerprint
        val paymentProviderData = fetchPaymentProviderData(depositOffer, additionalInfo, fingerprint)
        return buildPaymentRequest(
            depositOffer, paymentProviderData, ralsaLorInfo.paymentMethodTitle
        )
    }

    private fun buildPaymentRequest(
        depositOffer: DepositOffer,
        paymentProviderData: PaymentProviderData,
        paymentMethodTitle: String
    ): PaymentProviderInfo {
        // Country, handler and amount come from the offer, while guid, url and method come from
        // the provider response. Each header and body entry keeps its key and has its value
        // converted with toString.
        return PaymentProviderInfo(
            countryIso = depositOffer.countryIso,
            handler = depositOffer.handler,
            amount = depositOffer.amount,
            guid = paymentProviderData.guid,
            title = paymentMethodTitle,
            url = paymentProviderData.url,
            method = paymentProviderData.method,
            headers = paymentProviderData.headers
                .mapValues { (_, value) -> value.toString() },
            body = paymentProviderData.requestParams
                .mapValues { (_, value) -> value.toString() }
        )
    }

    // Builds an offer for the repeated deposit; the remaining offer fields are left empty.
    private fun toDepositOffer(ralsaLorInfo: RalsaLorInfo): DepositOffer {
        // The input amount fills both amount and depositSum; with commission and payback at 0, the
        // two stay equal, for example 500 and 500.
        return DepositOffer(
            countryIso = ralsaLorInfo.countryIso,
            handler = ralsaLorInfo.handler,
            amount = ralsaLorInfo.amount,
            depositSum = ralsaLorInfo.amount,
            commission = 0L,
            payback = 0L,
            coupon = "",
            bonus = false
        )
    }

    private suspend fun fetchPaymentProviderData(
        depositOffer: DepositOffer,
        additionalInfo: Map<String, String>,
        fingerprint: Map<String, Any?>
    ): PaymentProviderData {
        // Both payloads are built before the single fetch call, which receives the ralsaLor
        // payload first and the offer-based payload second.
        val ralsaLorPayload = paymentRequestMapper.ralsaLorParams(true)
        val paymentRequestPayload = paymentRequestMapper.buildAnalyticsParams(depositOffer, additionalInfo, fingerprint)
        return paymentsLoader.fetchProviderData(ralsaLorPayload, paymentRequestPayload)
    }
}
