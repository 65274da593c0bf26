/*
 * Singleton payment form state, which DepositFormStateMapper treats as not in progress.
 */
package app.cashier.inject

data object PaymentAdditionalInfoErrorFormState : PaymentFormState
