package app.deposit

import deposit.offer2.DepositLotteryInfo

/** The amount block of the deposit form: entered amount and status, the bonus choice and the lottery tickets it brings. */
data class DepositAmountBlockVO(
    val amount: DepositAmountVO,
    val bonuses: DepositBonusesVO,
    val lotteryInfo: DepositLotteryInfo,
)
