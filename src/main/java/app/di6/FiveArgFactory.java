/*
 * Supplies an AlveVoPanelControlsFlow by passing five already-built dependencies to
 * AssetTabItem.provideDealsPanelController. Unlike the other factories here, it holds no providers
 * and has no get(), so the caller must resolve every argument first.
 */
package app.di6;

import app.investment.panel.InvestmentPanelPresenter;
import app.trading.expiration.ExpirationPanelViewModel;
import alveVo.panel.AlveVoPanelControlsFlow;
import alveVo.panel.AlveVoPanelFactory;
import alveVo.panel.PanelEnabledChecker;
import cashier.additionalinfo2.AssetPanelFlowHolder;
import dagger.internal.Preconditions;

public final class FiveArgFactory {
    public static AlveVoPanelControlsFlow create(AssetPanelFlowHolder assetPanelFlowHolder, ExpirationPanelViewModel expirationPanelViewModel, InvestmentPanelPresenter investmentPanelPresenter, AlveVoPanelFactory alveVoPanelFactory, PanelEnabledChecker panelEnabledChecker) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of passing the null on.
        return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideDealsPanelController(assetPanelFlowHolder, expirationPanelViewModel, investmentPanelPresenter, alveVoPanelFactory, panelEnabledChecker));
    }
}
