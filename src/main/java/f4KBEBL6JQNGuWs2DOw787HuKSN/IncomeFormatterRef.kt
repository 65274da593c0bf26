/*
 * Adapts a TradePanelMapper into a (Long) -> String function by passing each income to
 * formatIncome.
 */
package f4KBEBL6JQNGuWs2DOw787HuKSN

import trade.panel.TradePanelMapper

/**
 * Income 格式化函式引用 -- 包裝 TradePanelMapper.mapIncome
 */
internal class IncomeFormatterRef(
    private val receiver: TradePanelMapper
) : (Long) -> String {
    override fun invoke(income: Long): String = receiver.formatIncome(income)
}
