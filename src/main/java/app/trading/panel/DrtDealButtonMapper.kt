/*
 * Turns five live inputs (trading state, chart readiness, investment panel, drawing-tool editing
 * and current deal) into the deal button's state. Whenever any input emits, the latest values go
 * to the mapper, which decides whether the button is enabled and what income it shows.
 */
package app.trading.panel

import app.drawing.tools2.drawingtool.DrawingToolEditorUseCase
import app.investment.panel.InvestmentPanelPresenter
import app.investment.panel.InvestmentPanelVO
import app.trading.account.DrtTradingState
import app.trading.account.TradingState
import app.trading.account.TradingStateUseCase
import app.trading.assets.payoutForInvestment
import app.trading.drt.DrtDealTracker
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor
import drt.trading.DrtDealButtonVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class DrtDealButtonMapper(
    investmentPanelInteractor: InvestmentPanelPresenter,
    chartLoadingUseCase: ChartLoadingMonitor,
    drawingToolEditorEnabledUseCase: DrawingToolEditorUseCase,
    tradingStateUseCase: TradingStateUseCase,
    drtDealUseCase: DrtDealTracker
) {
    /**
     * combine emits only after every source has emitted once, and distinctUntilChanged then drops
     * any result equal to the previous one.
     */
    val buttonState: Flow<DrtDealButtonVO> = combine(
        tradingStateUseCase.observeTradingState(),
        chartLoadingUseCase.chartLoaded,
        investmentPanelInteractor.panelFlow,
        drawingToolEditorEnabledUseCase.selectedToolFlow,
        drtDealUseCase.drtDealState,
        ::mapDrtDealButtonVO
    ).distinctUntilChanged()

    private fun mapDrtDealButtonVO(
        tradingState: TradingState,
        isChartLoaded: Boolean,
        investmentPanelVO: InvestmentPanelVO,
        isDrawingToolsEditingEnabled: Boolean,
        currentDrtDeal: DrtDeal?
    ): DrtDealButtonVO {
        val investment = investmentPanelVO.investment
        val isDrtState = tradingState is DrtTradingState
        val asset = (tradingState as? DrtTradingState)?.asset
        // Without a DrtTradingState there is no asset, so income falls back to zero.
        val income: Long = asset?.let { it.payoutForInvestment(investment) } ?: 0
        // Enabled only in DRT trading, with the chart loaded, no drawing tool being edited and no
        // current deal.
        val enabled = isDrtState &&
            isChartLoaded &&
            !isDrawingToolsEditingEnabled &&
            currentDrtDeal == null

        return DrtDealButtonVO(
            isEnabled = enabled,
            income = income,
        )
    }

}
