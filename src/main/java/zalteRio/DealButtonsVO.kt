/*
 * Holds up and down button display state, with incomes already formatted as strings.
 */
package zalteRio

data class DealButtonsVO(
    val isUpButtonEnabled: Boolean,
    val isDownButtonEnabled: Boolean,
    val isUpIncomeVisible: Boolean,
    val isDownIncomeVisible: Boolean,
    val upButtonIncome: String,
    val downButtonIncome: String,
)
