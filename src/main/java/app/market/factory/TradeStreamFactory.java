/*
 * Dagger factory for DalsaTraMapper: get takes a DateFormatter and a BalanceFormatter from its
 * providers and passes them to MarketPresentationFactory.INSTANCE.createMarketHistoryFormatter,
 * rejecting a null result. BalanceFormatter is the type MarketFeedFactory produces, so when the
 * formatter provider is that factory, each get here also triggers a createMarketCoinFormatter
 * call.
 */
package app.market.factory;

import app.datetime.DateFormatter;
import app.dashboard2.BalanceFormatter;
import app.dalsatra.DalsaTraMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DalsaTraMapper from a DateFormatter and the MarketFormatter that MarketFeedFactory
 * provides, built by MarketPresentationFactory.createMarketHistoryFormatter.
 */
public final class TradeStreamFactory implements Factory<DalsaTraMapper> {
    private final Provider<DateFormatter> tradeChartProvider;

    private final Provider<BalanceFormatter> quoteProvider;

    private TradeStreamFactory(Provider<DateFormatter> tradeChartProvider, Provider<BalanceFormatter> quoteProvider) {
        this.tradeChartProvider = tradeChartProvider;
        this.quoteProvider = quoteProvider;
    }

    public static TradeStreamFactory create(Provider<DateFormatter> tradeChartProvider, Provider<BalanceFormatter> quoteProvider) {
        return new TradeStreamFactory(tradeChartProvider, quoteProvider);
    }

    /**
     * The parameter named tradeChart is the DateFormatter; the null check throws a
     * NullPointerException instead of returning null.
     */
    public static DalsaTraMapper provideTradeStream(DateFormatter tradeChart, BalanceFormatter formatter) {
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketHistoryFormatter(tradeChart, formatter));
    }

    @Override
    public DalsaTraMapper get() {
        return provideTradeStream(tradeChartProvider.get(), quoteProvider.get());
    }
}
