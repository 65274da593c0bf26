/*
 * Carries a deposit button's loading, enabled, sum, fee and text-color state.
 */
package app.deposit

data class DepositButtonVO(
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val depositSumText: String,
    val includingFeeText: String,
    val textColor: Int
)
