/*
 * Singleton payment form state for a network error, with a generated readable toString.
 */
package app.cashier.inject

data object PaymentNetworkErrorFormState : PaymentFormState
