/*
 * Gives Dagger a TradeStateMapper made by ScreenFactory.INSTANCE.createMoneyPresenter from one
 * MoneyFormatter, the same type that TripleArgFactory in this package yields.
 */
package app.di6;

import app.money.MoneyFormatter;
import app.brivitec.TradeStateMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleArgFactory2 implements Factory<TradeStateMapper> {
    private final Provider<MoneyFormatter> sourceProvider;

    private SingleArgFactory2(Provider<MoneyFormatter> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SingleArgFactory2 create(Provider<MoneyFormatter> sourceProvider) {
        return new SingleArgFactory2(sourceProvider);
    }

    /**
     * Unlike the other factories here, this calls ScreenFactory rather than AssetTabItem; a null
     * result throws NullPointerException.
     */
    public static TradeStateMapper provide(MoneyFormatter moneyFormatter) {
        return Preconditions.checkNotNull(
                ScreenFactory.INSTANCE.createMoneyPresenter(moneyFormatter));
    }

    @Override
    public TradeStateMapper get() {
        return provide(sourceProvider.get());
    }
}
