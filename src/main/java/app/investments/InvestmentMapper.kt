package app.investments

import app.investment.panel.InvestmentPanelVO
import app.money.MoneyFormatter
import selector.SelectorItem

class InvestmentMapper(
    private val moneyFormatter: MoneyFormatter
) {

    companion object

    fun mapInvestments(
        investments: List<Long>,
        currentInvestment: Long,
        isRemovable: Boolean,
    ): List<SelectorItem<Long>> {
        return investments
            .map { item ->
                create(
                    investment = item,
                    isSelected = item == currentInvestment,
                    isRemovable = isRemovable,
                )
            }
    }

    private fun create(
        investment: Long,
        isSelected: Boolean,
        isRemovable: Boolean
    ): SelectorItem<Long> {
        return SelectorItem(
            id = investment.toString(),
            description = null,
            presentation = formatMoney(investment),
            isSelected = isSelected,
            isRemovable = isRemovable,
            isEnabled = true,
            content = investment
        )
    }

    fun formatMoney(investment: Long) = moneyFormatter.formatDisplay(investment)

    fun createSelectedItem(value: Long): InvestmentPanelVO {
        return InvestmentPanelVO(
            value = value,
            presentation = formatMoney(value),
            alpha = 1.0f,
            wallpaperAlpha = 1.0f,
            isSelected = true
        )
    }

    fun createUnselectedItem(value: Long): InvestmentPanelVO {
        return InvestmentPanelVO(
            value = value,
            presentation = formatMoney(value),
            alpha = 1.0f,
            wallpaperAlpha = 0.25f,
            isSelected = false
        )
    }
}
