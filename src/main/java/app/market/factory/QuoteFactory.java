/*
 * Dagger factory for DalsaTraSource: each get call resolves a DalsaTraUpdater and a
 * DalsaTraRepository and passes both to MarketFactory.INSTANCE.createDalsaTraObserver.
 */
package app.market.factory;

import app.dashboard2.DalsaTraRepository;
import app.dashboard2.DalsaTraSource;
import app.dashboard2.DalsaTraUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DalsaTraSource by combining an updater and a repository through
 * MarketModule.createDalsaTraObserver.
 */
public final class QuoteFactory implements Factory<DalsaTraSource> {
    private final Provider<DalsaTraUpdater> quoteChartProvider;

    private final Provider<DalsaTraRepository> quoteStreamProvider;

    private QuoteFactory(Provider<DalsaTraUpdater> quoteChartProvider, Provider<DalsaTraRepository> quoteStreamProvider) {
        this.quoteChartProvider = quoteChartProvider;
        this.quoteStreamProvider = quoteStreamProvider;
    }

    public static QuoteFactory create(Provider<DalsaTraUpdater> quoteChartProvider, Provider<DalsaTraRepository> quoteStreamProvider) {
        return new QuoteFactory(quoteChartProvider, quoteStreamProvider);
    }

    /**
     * The parameter named Quote is the updater; a null from createDalsaTraObserver causes a
     * NullPointerException here rather than reaching the caller.
     */
    public static DalsaTraSource provideQuote(DalsaTraUpdater Quote, DalsaTraRepository stream) {
        return Preconditions.checkNotNullFromProvides(MarketFactory.INSTANCE.createDalsaTraObserver(Quote, stream));
    }

    @Override
    public DalsaTraSource get() {
        // Updater first, repository second; the two parameter types differ, so swapping the
        // providers would not compile.
        return provideQuote(quoteChartProvider.get(), quoteStreamProvider.get());
    }
}
