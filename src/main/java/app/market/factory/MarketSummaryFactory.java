/*
 * Provides a marketinfo.MarketInfoPresenter built by
 * MarketPresentationFactory.INSTANCE.createMarketMoneyLabelFormatter from a MoneyFormatter. get()
 * resolves the formatter from its provider each time and delegates to the static proxy, whose
 * checkNotNullFromProvides throws NullPointerException if the module method returns null.
 */
package app.market.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketSummaryFactory implements Factory<marketinfo.MarketInfoPresenter> {

    private final Provider<app.money.MoneyFormatter> provider;

    private MarketSummaryFactory(Provider<app.money.MoneyFormatter> provider) {
        this.provider = provider;
    }

    public static MarketSummaryFactory create(Provider<app.money.MoneyFormatter> provider) {
        return new MarketSummaryFactory(provider);
    }

    public static marketinfo.MarketInfoPresenter proxyProvideSummary(app.money.MoneyFormatter moneyFormatter) {
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketMoneyLabelFormatter(moneyFormatter));
    }

    @Override
    public marketinfo.MarketInfoPresenter get() {
        return proxyProvideSummary(provider.get());
    }
}
