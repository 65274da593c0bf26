/*
 * Builds a market.ui2.MarketItemsMapper from a MoneyFormatter, a BalanceFormatter and a
 * BenefitTextProvider via MarketPresentationFactory.INSTANCE.createMarketBenefitFormatter. The
 * three providers are kept in argument order. get() reads each one once per call and passes them
 * through the static proxyProvideTriple, where a null result is rejected.
 */
package app.market.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketTripleFactory implements Factory<market.ui2.MarketItemsMapper> {

    private final Provider<app.money.MoneyFormatter> firstProvider;
    private final Provider<app.dashboard2.BalanceFormatter> secondProvider;
    /**
     * This is the third argument to createMarketBenefitFormatter. All three provider types differ,
     * so a misordered call fails to compile rather than mixing up the formatters.
     */
    private final Provider<benefits.text.BenefitTextProvider> thirdProvider;

    private MarketTripleFactory(Provider<app.money.MoneyFormatter> provider, Provider<app.dashboard2.BalanceFormatter> provider2, Provider<benefits.text.BenefitTextProvider> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static MarketTripleFactory create(Provider<app.money.MoneyFormatter> provider, Provider<app.dashboard2.BalanceFormatter> provider2, Provider<benefits.text.BenefitTextProvider> provider3) {
        return new MarketTripleFactory(provider, provider2, provider3);
    }

    public static market.ui2.MarketItemsMapper proxyProvideTriple(app.money.MoneyFormatter moneyFormatter, app.dashboard2.BalanceFormatter balanceFormatter, benefits.text.BenefitTextProvider benefitTextProvider) {
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketBenefitFormatter(moneyFormatter, balanceFormatter, benefitTextProvider));
    }

    @Override
    public market.ui2.MarketItemsMapper get() {
        return proxyProvideTriple(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
