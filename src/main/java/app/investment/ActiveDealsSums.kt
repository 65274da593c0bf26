/*
 * Holds the active-investment figures as preformatted strings, with a visibility flag and a colour
 * integer for the expected income.
 */
package app.investment

import androidx.annotation.ColorInt

data class ActiveDealsSums(
    val isVisibleActiveInvestment: Boolean,
    val totalInvestment: String,
    val expectedIncome: String,
    @ColorInt val expectedIncomeColor: Int,
) {
    /**
     * Labels the output ActiveDealsSumsVO and lists all four fields.
     */
    override fun toString(): String =
        "ActiveDealsSumsVO(isVisibleActiveInvestment=$isVisibleActiveInvestment, " +
            "totalInvestment=$totalInvestment, expectedIncome=$expectedIncome, " +
            "expectedIncomeColor=$expectedIncomeColor)"
}
