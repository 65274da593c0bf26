package app.payments

/** The cache of payment method attributes ([PaymentAttributesCache]) under the name the deposit form uses. */
typealias PaymentMethodRepository = PaymentAttributesCache
