/*
 * Groups deposit amount, bonuses and lottery info into one value.
 */
package app.deposit

import deposit.offer2.DepositLotteryInfoVO

data class DepositVO(
    val amountVO: DepositAmountVO,
    val bonusesVO: DepositBonusesVO,
    val depositLotteryInfoVO: DepositLotteryInfoVO

)
