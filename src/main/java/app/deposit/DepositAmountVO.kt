/*
 * Groups the credited sum, account status text with its icon, and the amount field data.
 */
package app.deposit

import app.deposit.dto.DepositAmountFieldVO

data class DepositAmountVO(
    val creditedSum: String,
    val accountStatus: String,
    val accountStatusIcon: Int,
    val depositAmountFieldVO: DepositAmountFieldVO
)
