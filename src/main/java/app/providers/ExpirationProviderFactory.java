package app.providers;

import app.deals2.DealsLifecycleObserver;
import app.expiration.TradingExpirationAnnotationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.core2.ServerTimeProvider;
import tabs.TabManager;

public final class ExpirationProviderFactory {
    /**
     * Builds the expiration annotation provider from server time, tab state and the deals
     * lifecycle. This class holds no providers, only this static method.
     */
    public static TradingExpirationAnnotationProvider provideDataSource(ServerTimeProvider serverTimeProvider, TabManager tabManager, DealsLifecycleObserver dealsLifecycleObserver) {
        return Preconditions.checkNotNullFromProvides(AppFactoryModule.instance.createDealsTabUseCase(serverTimeProvider, tabManager, dealsLifecycleObserver));
    }
}
