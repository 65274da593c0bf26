package app.payment

// The payment group and method view objects under the names the mappers build them by.
typealias PaymentGroup2 = PaymentGroupVO
typealias PaymentMethod2 = PaymentMethodVO
