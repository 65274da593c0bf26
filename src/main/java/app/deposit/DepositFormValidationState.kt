/*
 * Pairs payment form state with additional info state, so both are validated together.
 */
package app.deposit

import additionalfields.AdditionalInfoState
import app.cashier.inject.PaymentFormState

data class DepositFormValidationState(
    val paymentFormState: PaymentFormState,
    val additionalInfoState: AdditionalInfoState
)
