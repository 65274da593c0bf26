/*
 * Assembles a CashierPrefetcher from four dependencies: a coroutine scope, a prefetch config, a
 * web resources repository and a server time provider. It passes them to
 * CashierModule.provideCashierWebResourcesPrefetcher. create stores the four providers in that
 * order. get resolves each one afresh and feeds them by position to provideCashierPrefetcher,
 * whose null check turns a missing result into a NullPointerException.
 */
package app.providers;

import app.cashier3.CashierPrefetcher;
import app.cashier3.PrefetchConfig;
import app.cashier3.WebResourcesRepository;
import kotlinx.coroutines.CoroutineScope;
import app.core2.ServerTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompositeFactory4 implements Factory<CashierPrefetcher> {
    /**
     * The field names only give positions, and the parameter names of create show their roles. The
     * four must keep the same order in the constructor, in create and in the call inside get.
     */
    private final Provider<CoroutineScope> firstProvider;
    private final Provider<PrefetchConfig> secondProvider;
    private final Provider<WebResourcesRepository> thirdProvider;
    private final Provider<ServerTimeProvider> fourthProvider;

    private CompositeFactory4(Provider<CoroutineScope> key, Provider<PrefetchConfig> value, Provider<WebResourcesRepository> item2, Provider<ServerTimeProvider> item3) {
        this.firstProvider = key;
        this.secondProvider = value;
        this.thirdProvider = item2;
        this.fourthProvider = item3;
    }

    public static CompositeFactory4 create(Provider<CoroutineScope> appScopeProvider, Provider<PrefetchConfig> prefetchConfigProvider, Provider<WebResourcesRepository> webResourceCacheProvider, Provider<ServerTimeProvider> serverTimeProvider) {
        return new CompositeFactory4(appScopeProvider, prefetchConfigProvider, webResourceCacheProvider, serverTimeProvider);
    }

    public static CashierPrefetcher provideCashierPrefetcher(CoroutineScope key, PrefetchConfig value, WebResourcesRepository item2, ServerTimeProvider item3) {
        return Preconditions.checkNotNull(CashierModule.INSTANCE.provideCashierWebResourcesPrefetcher(key, value, item2, item3));
    }

    @Override
    public CashierPrefetcher get() {
        return provideCashierPrefetcher(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
