/*
 * Turns Long investment amounts into UI models: selector items for a list of choices, and panel
 * view objects for a single amount. Every text label goes through formatMoney and the injected
 * MoneyFormatter, so lists and panels show amounts the same way. The mapper holds no state beyond
 * that formatter.
 */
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
        // Selection is by value equality. For example, [10, 50, 100] with current 50 selects only
        // the middle item. Duplicates of the current value are all selected, and if nothing
        // matches, nothing is selected.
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
            image = null,
            text = formatMoney(investment),
            isSelected = isSelected,
            isRemoveButtonVisible = isRemovable,
            isWrapContent = true,
            data = investment
        )
    }

    fun formatMoney(investment: Long) = moneyFormatter.formatDisplay(investment)

    fun createSelectedItem(value: Long): InvestmentPanelVO {
        return InvestmentPanelVO(
            investment = value,
            sum = formatMoney(value),
            alpha = 1.0f,
            changeButtonsAlpha = 1.0f,
            isSelectorEnabled = true
        )
    }

    /**
     * This differs from createSelectedItem only in dimming the change buttons to 0.25 and
     * disabling the selector.
     */
    fun createUnselectedItem(value: Long): InvestmentPanelVO {
        return InvestmentPanelVO(
            investment = value,
            sum = formatMoney(value),
            alpha = 1.0f,
            changeButtonsAlpha = 0.25f,
            isSelectorEnabled = false
        )
    }
}
