/*
 * Form state object set while an offer is being submitted to the payment provider.
 */
package app.cashier.inject

data object PaymentCreationFormState : PaymentFormState
