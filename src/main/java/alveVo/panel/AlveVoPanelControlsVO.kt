/*
 * Immutable bundle of one enabled flag with the asset, expiration and investment panel values,
 * passed around as a single unit of panel controls.
 */
package alveVo.panel

import app.trading.expiration.ExpirationPanel
import app.investment.panel.InvestmentPanelVO
import cashier.additionalinfo2.AssetPanelVO

data class AlveVoPanelControlsVO(
    val isEnabled: Boolean,
    val assetPanelVO: AssetPanelVO,
    val expirationPanelVO: ExpirationPanel,
    val investmentPanelVO: InvestmentPanelVO
){
    /**
     * Mirrors the format a data class generates, so adding or renaming a field needs this string
     * updated by hand.
     */
    override fun toString(): String {
        return "AlveVoPanelControlsVO(isEnabled=${isEnabled}, " +
                "assetPanelVO=${assetPanelVO}, " +
                "expirationPanelVO=${expirationPanelVO}, " +
                "investmentPanelVO=${investmentPanelVO})"
    }
}
