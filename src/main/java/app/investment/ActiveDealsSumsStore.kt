/*
 * Joins the investment and expected-income flows into display sums. combine waits until each flow
 * has emitted, and null investments are dropped first, so nothing emits before a non-null
 * investment exists.
 */
package app.investment

import app.investment.SheetController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class ActiveDealsSumsStore(
    activeDealsInvestmentUseCase: SheetController,
    activeDealsIncomeUseCase: ExpectedIncomeTracker,
    private val activeDealsSumsMapper: ActiveDealsSumsMapper
) {
    private val incomeUseCase = activeDealsIncomeUseCase

    val sums: Flow<ActiveDealsSumsVO> = combine(
        activeDealsInvestmentUseCase.investmentFlow.filterNotNull(),
        activeDealsIncomeUseCase.expectedIncome,
        ::mapActiveDealsSums
    )

    private fun mapActiveDealsSums(investment: Long, income: Long) =
        activeDealsSumsMapper.map(isActiveInvestmentVisible(), investment, income)

    /**
     * This is read at each emission, so a change here on its own emits nothing.
     */
    private fun isActiveInvestmentVisible() = incomeUseCase.hasMatchingDeal()
}
