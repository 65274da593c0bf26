package app.di6;

import app.investment.panel.InvestmentPanelPresenter;
import app.trading.expiration.ExpirationPanelViewModel;
import alveVo.panel.AlveVoPanelControlsFlow;
import alveVo.panel.AlveVoPanelFactory;
import alveVo.panel.PanelEnabledChecker;
import cashier.additionalinfo2.AssetPanelFlowHolder;

public final class FiveArgFactory implements dO3sh1eCQPa.z9Dv4niie8ki<AlveVoPanelControlsFlow> {
    /**
     * Takes ready instances rather than providers, so the caller resolves all five. Argument order
     * must match provideDealsPanelController.
     */
    public static AlveVoPanelControlsFlow create(AssetPanelFlowHolder assetPanelFlowHolder, ExpirationPanelViewModel expirationPanelViewModel, InvestmentPanelPresenter investmentPanelPresenter, AlveVoPanelFactory alveVoPanelFactory, PanelEnabledChecker panelEnabledChecker) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(AssetTabItem.instance.provideDealsPanelController(assetPanelFlowHolder, expirationPanelViewModel, investmentPanelPresenter, alveVoPanelFactory, panelEnabledChecker));
    }
}
