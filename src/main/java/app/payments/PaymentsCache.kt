package app.payments

/** The payment-method limits by country and method ([PaymentAttributesCache]), under the name the deposit form uses. */
typealias PaymentsCache = PaymentAttributesCache
