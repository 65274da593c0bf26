package app.providers;

import app.cashier3.CashierPrefetcher;
import app.cashier3.PrefetchConfig;
import app.cashier3.WebResourceCache;
import app.providers.AppScope;
import app.time.ServerTimeProvider;

/**
 * Builds the CashierPrefetcher from four providers. Every get() resolves all four and calls the
 * module again, so any caching happens outside this class.
 */
public final class CompositeFactory4 implements ProviderUtils.Factory2<CashierPrefetcher> {
    private final ProviderUtils.Provider<AppScope> firstProvider;
    private final ProviderUtils.Provider<PrefetchConfig> secondProvider;
    private final ProviderUtils.Provider<WebResourceCache> thirdProvider;
    private final ProviderUtils.Provider<ServerTimeProvider> fourthProvider;

    private CompositeFactory4(ProviderUtils.Provider<AppScope> key, ProviderUtils.Provider<PrefetchConfig> value, ProviderUtils.Provider<WebResourceCache> item2, ProviderUtils.Provider<ServerTimeProvider> item3) {
        this.firstProvider = key;
        this.secondProvider = value;
        this.thirdProvider = item2;
        this.fourthProvider = item3;
    }

    public static CompositeFactory4 create(ProviderUtils.Provider<AppScope> appScopeProvider, ProviderUtils.Provider<PrefetchConfig> prefetchConfigProvider, ProviderUtils.Provider<WebResourceCache> webResourceCacheProvider, ProviderUtils.Provider<ServerTimeProvider> serverTimeProvider) {
        return new CompositeFactory4(appScopeProvider, prefetchConfigProvider, webResourceCacheProvider, serverTimeProvider);
    }

    /**
     * Parameter order mirrors provideCashierWebResourcesPrefetcher. The four types differ, so a
     * swapped argument fails to compile instead of wiring in the wrong dependency.
     */
    public static CashierPrefetcher provideCashierPrefetcher(AppScope key, PrefetchConfig value, WebResourceCache item2, ServerTimeProvider item3) {
        return ProviderUtils.Preconditions.checkNotNull(CashierModule.INSTANCE.provideCashierWebResourcesPrefetcher(key, value, item2, item3));
    }

    @Override
    public CashierPrefetcher get() {
        // Java evaluates arguments left to right, so the providers are resolved first to fourth
        // before the module call.
        return provideCashierPrefetcher(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
