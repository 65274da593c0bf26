/*
 * Immutable data class bundling the deposit amount field, payment method image, deposit button
 * state and commission label for one screen.
 */
package app.cashier.repeat

import app.deposit.dto.DepositAmountFieldVO
import app.image.ImageData

data class RalsaLorScreenVO(
    val depositAmountFieldVO: DepositAmountFieldVO,
    val paymentMethodImageData: ImageData,
    val depositButtonText: String,
    val isDepositButtonEnabled: Boolean,
    val commissionLabelText: String
)
