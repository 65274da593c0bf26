/*
 * Wraps a payment failure together with the form state already published for it.
 */
package app.cashier.inject

class PaymentStateException(
    cause: Throwable,
    val state: PaymentFormState
) : Throwable(cause)
