/*
 * Adapts a MoneyFormatter into a plain (Long) -> String function by passing each amount to
 * formatBalance.
 */
package f4KBEBL6JQNGuWs2DOw787HuKSN

import compose.ext.MoneyFormatter

/**
 * 餘額格式化函式引用 -- 包裝 MoneyFormatter.mapBalance
 */
internal class BalanceFormatterRef(
    private val receiver: MoneyFormatter
) : (Long) -> String {
    override fun invoke(amount: Long): String = receiver.formatBalance(amount)
}
