/*
 * Describes one preset amount with its selection, status icon and text, and bonus label
 * visibility.
 */
package app.deposit

data class PaymentPresetVO(
    val isSelected: Boolean,
    val presetAmount: Long,
    val presetAmountText: String,
    val statusIcon: Int,
    val status: String,
    val isBonusLabelVisible: Boolean,
    val bonus: String
)
