/*
 * Derives one enabled flag for the panel from five state streams. The combined flow emits nothing
 * until every source has emitted at least once, then recomputes through isPanelEnabled whenever
 * any source emits.
 */
package alveVo.panel

import app.assets2.AssetAvailabilityUseCase
import app.drawing.tools2.DrawingToolEditorUseCase
import app.tournament.balance.MenuItemType
import app.tournament.rebuy.TournamentRebuyUseCase
import app.upgrade.UpgradeStatusUseCase
import app.upgrade.UpgradeStatusVO
import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PanelEnabledChecker(
    upgradeStatusUseCase: UpgradeStatusUseCase,
    tournamentRebuyUseCase: TournamentRebuyUseCase,
    currentAssetAvailabilityUseCase: AssetAvailabilityUseCase,
    drawingToolEditorEnabledUseCase: DrawingToolEditorUseCase,
    chartLoadingUseCase: ChartLoadingMonitor,
) : PanelEnabledSource {

    /**
     * The lambda takes values by position, so these five flows must stay in the same order as its
     * parameters.
     */
    override val panelEnabledFlow: Flow<Boolean> = combine(
        upgradeStatusUseCase.assetStateFlow(),
        tournamentRebuyUseCase.stateFlow,
        currentAssetAvailabilityUseCase.activeFlow,
        drawingToolEditorEnabledUseCase.selectedToolFlow,
        chartLoadingUseCase.chartLoaded
    ) { upgradeStatusVO,
        tournamentBalanceState,
        isCurrentAssetAvailable,
        isDrawingToolEditingEnabled,
        isChartLoaded ->
        isPanelEnabled(
            upgradeStatusVO, tournamentBalanceState,
            isCurrentAssetAvailable, isDrawingToolEditingEnabled, isChartLoaded
        )
    }

    private fun isPanelEnabled(
        upgradeStatusVO: UpgradeStatusVO,
        tournamentBalanceState: MenuItemType,
        isCurrentAssetAvailable: Boolean,
        isDrawingToolEditingEnabled: Boolean,
        isChartLoaded: Boolean
    ): Boolean {
        // Every condition must hold: with the asset available, the chart loaded, no upgrade needed
        // and a DescriptionItem balance state, an active drawing tool edit still gives false. Any
        // other MenuItemType also disables the panel.
        return isCurrentAssetAvailable &&
                isChartLoaded &&
                !upgradeStatusVO.isNeedUpgrade &&
                (tournamentBalanceState is MenuItemType.DescriptionItem) &&
                !isDrawingToolEditingEnabled
    }

}
