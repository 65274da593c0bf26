/*
 * Stateless builder that assembles panel controls from its arguments; since it holds no fields,
 * one instance can serve any number of calls.
 */
package alveVo.panel

import app.trading.expiration.ExpirationPanel
import app.investment.panel.InvestmentPanelVO
import cashier.additionalinfo2.AssetPanelVO

class AlveVoPanelFactory {

    /**
     * Copies each argument straight into the value object with no checks, mapping isPanelEnabled
     * to isEnabled.
     */
    fun createPanelControls(
        isPanelEnabled: Boolean,
        assetPanelVO: AssetPanelVO,
        expirationPanelVO: ExpirationPanel,
        investmentPanelVO: InvestmentPanelVO
    ): AlveVoPanelControlsVO {
        return AlveVoPanelControlsVO(
            isEnabled = isPanelEnabled,
            assetPanelVO = assetPanelVO,
            expirationPanelVO = expirationPanelVO,
            investmentPanelVO = investmentPanelVO
        )
    }

}
