/*
 * Static helper that turns a ServerTimeProvider, a TabManager and a DealsController into a
 * TradingExpirationAnnotationProvider. It passes all three, in that order, to
 * AppFactoryModule.INSTANCE.provideNewDealsManager and rejects a null result.
 */
package app.providers;

import deals.DealsController;
import app.expiration.TradingExpirationAnnotationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.core2.ServerTimeProvider;
import app.auth.popup.TabManager;

public final class ExpirationProviderFactory {
    public static TradingExpirationAnnotationProvider provideDataSource(ServerTimeProvider serverTimeProvider, TabManager tabManager, DealsController dealsLifecycleObserver) {
        return Preconditions.checkNotNullFromProvides(AppFactoryModule.INSTANCE.provideNewDealsManager(serverTimeProvider, tabManager, dealsLifecycleObserver));
    }
}
