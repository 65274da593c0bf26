/*
 * Holds the panel's enabled flag and the asset, investment, expiration and deal-button view
 * objects for DrtTradingPanelMapper.
 */
package drt.trading

import app.investment.panel.InvestmentPanelVO
import app.trading.expiration.ExpirationPanel
import cashier.additionalinfo2.AssetPanelVO

data class DrtTradingPanelState(
    val isEnabled: Boolean,
    val assetPanelVO: AssetPanelVO,
    val investmentPanelVO: InvestmentPanelVO,
    val expirationPanelVO: ExpirationPanel,
    val drtDealButtonVO: DrtDealButtonVO
)
