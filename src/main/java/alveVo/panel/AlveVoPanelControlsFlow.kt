/*
 * Merges four streams (the panel-enabled flag and the asset, expiration and investment panels)
 * into one stream of panel controls built by the factory. Nothing is emitted until every source
 * has emitted at least once. After that, a new value from any source re-runs createPanelControls
 * with the latest value of all four.
 */
package alveVo.panel

import app.investment.panel.InvestmentPanelPresenter
import app.trading.expiration.ExpirationPanelViewModel
import cashier.additionalinfo2.AssetPanelFlowHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class AlveVoPanelControlsFlow(
    private val assetsPanelUseCase: AssetPanelFlowHolder,
    private val expirationPanelUseCase: ExpirationPanelViewModel,
    private val investmentPanelInteractor: InvestmentPanelPresenter,
    private val alveVoPanelControlsMapper: AlveVoPanelFactory,
    private val dealsPanelEnabledUseCase: PanelEnabledChecker
) {

    /**
     * The suppression covers the underscore-prefixed lambda parameter names below.
     */
    @Suppress("LocalVariableName")
    fun dealsPanelFlow(): Flow<AlveVoPanelControlsVO> {
        return combine(
            dealsPanelEnabledUseCase.panelEnabledFlow,
            assetsPanelUseCase.assetsPanel,
            expirationPanelUseCase.expirationPanelFlow,
            investmentPanelInteractor.panelFlow
        ) {
            _isPanelEnabled,
            _assetsPanel,
            _expirationPanel,
            _investmentPanel ->

            alveVoPanelControlsMapper.createPanelControls(
                _isPanelEnabled,
                _assetsPanel,
                _expirationPanel,
                _investmentPanel
            )
        }
    }
}
