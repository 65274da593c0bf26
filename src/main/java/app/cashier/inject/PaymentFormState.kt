/*
 * Sealed state type for the payment form; implementations must share this module and package.
 */
package app.cashier.inject

sealed interface PaymentFormState {
}
