/*
 * Passes the four button flags through unchanged and formats both Long incomes with the injected
 * MoneyFormatter into a DealButtonsVO.
 */
package zalteRio

import app.money.MoneyFormatter

class DealButtonsMapper(private val moneyFormatter: MoneyFormatter) {
    fun toDealButtons(
        isUpButtonEnabled: Boolean,
        isDownButtonEnabled: Boolean,
        isUpIncomeVisible: Boolean,
        isDownIncomeVisible: Boolean,
        upButtonIncome: Long,
        downButtonIncome: Long,
    ): DealButtonsVO {
        // Positional order matters, because swapped Boolean flags would still compile.
        return DealButtonsVO(
            isUpButtonEnabled,
            isDownButtonEnabled,
            isUpIncomeVisible,
            isDownIncomeVisible,
            moneyFormatter.formatWithSymbol(upButtonIncome),
            moneyFormatter.formatWithSymbol(downButtonIncome)
        )
    }
}
