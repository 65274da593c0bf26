package app.payments

/** The payment methods API ([PaymentMethods]) under the name its callers use. */
typealias PaymentsLoader = PaymentMethods
