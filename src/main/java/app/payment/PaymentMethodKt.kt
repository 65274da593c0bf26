/*
 * Flags a payment method whose payback is strictly above zero.
 */
package app.payment

/**
 * Zero, negative and NaN payback all yield false.
 */
val PaymentMethodVO.hasPositivePayback: Boolean
    get() = this.payback > 0.0
