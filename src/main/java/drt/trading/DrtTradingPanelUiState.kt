/*
 * Has the same five fields as DrtTradingPanelState. DrtTradingPanelMapper.toUiState builds it by
 * copying each field directly.
 */
package drt.trading

import app.investment.panel.InvestmentPanelVO
import app.trading.expiration.ExpirationPanel
import cashier.additionalinfo2.AssetPanelVO

data class DrtTradingPanelUiState(
    val isEnabled: Boolean,
    val assetPanelVO: AssetPanelVO,
    val investmentPanelVO: InvestmentPanelVO,
    val expirationPanelVO: ExpirationPanel,
    val drtDealButtonVO: DrtDealButtonVO
)
