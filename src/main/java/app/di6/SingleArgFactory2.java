package app.di6;

import app.money.MoneyFormatter;
import app.providers.Factory2;
import app.providers.Preconditions;
import app.providers.Provider;
import app.brivitec.TradeStateMapper;

/**
 * Builds a TradeStateMapper through UnseenWhatsNewPostsUseCase rather than AppDependencies.
 */
public final class SingleArgFactory2 implements Factory2<TradeStateMapper> {
    private final Provider<MoneyFormatter> sourceProvider;

    private SingleArgFactory2(Provider<MoneyFormatter> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SingleArgFactory2 create(Provider<MoneyFormatter> sourceProvider) {
        return new SingleArgFactory2(sourceProvider);
    }

    public static TradeStateMapper provide(MoneyFormatter moneyFormatter) {
        return Preconditions.checkNotNull(
                UnseenWhatsNewPostsUseCase.INSTANCE.createTradeStateMapper(moneyFormatter));
    }

    @Override
    public TradeStateMapper get() {
        // Each get asks the provider again, so sharing is decided there.
        return provide(sourceProvider.get());
    }
}
