package app.payments

/** The payment methods API ([PaymentMethods]) under the name its callers use. */
typealias PaymentsLoader = PaymentMethods

/** The same API as the deposit form's factory names it (CashierModuleFactory.createPaymentsUseCase). */
typealias PaymentsRemote = PaymentMethods
