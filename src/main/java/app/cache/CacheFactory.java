/*
 * Builds GuideKitRepository objects for dependency injection. create stores six providers without
 * calling them. Each get pulls one value from every provider and hands them, in a fixed order, to
 * newInstance. newInstance calls the repository constructor directly, so callers that already hold
 * the six values can skip the providers.
 */
package app.cache;

import kotlinx.coroutines.CoroutineScope;
import app.network.HostInfoKey;
import app.network.NetworkSessionFactory;
import app.warranty.WarrantyFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheFactory implements Factory<GuideKitRepository> {
    /**
     * Providers are only asked for values inside get, so whether each call sees fresh or shared
     * dependencies is up to each provider.
     */
    private final Provider<HostInfoKey> hostInfo;
    private final Provider<NetworkSessionFactory> counters;
    private final Provider<ArticleCache> stats;
    private final Provider<BrandCache> random;
    private final Provider<WarrantyFactory> factory;
    private final Provider<CoroutineScope> option;
    /**
     * Private, so instances come only through create; the parameter named mapping is stored as
     * hostInfo.
     */
    private CacheFactory(Provider<HostInfoKey> mapping,
                         Provider<NetworkSessionFactory> counters,
                         Provider<ArticleCache> stats,
                         Provider<BrandCache> random,
                         Provider<WarrantyFactory> factory,
                         Provider<CoroutineScope> option) {
        this.hostInfo = mapping;
        this.counters = counters;
        this.stats = stats;
        this.random = random;
        this.factory = factory;
        this.option = option;
    }

    /**
     * Only wraps the providers and calls none of them, so building the factory does no dependency
     * work.
     */
    public static CacheFactory create(Provider<HostInfoKey> hostInfoKeyProvider,
                                             Provider<NetworkSessionFactory> counterProvider,
                                             Provider<ArticleCache> articleCacheProvider,
                                             Provider<BrandCache> randomPoolProvider,
                                             Provider<WarrantyFactory> warrantyFactoryProvider,
                                             Provider<CoroutineScope> coroutineScopeProvider) {
        return new CacheFactory(hostInfoKeyProvider,
                counterProvider,
                articleCacheProvider,
                randomPoolProvider,
                warrantyFactoryProvider,
                coroutineScopeProvider);
    }

    /**
     * Passes the six arguments through unchanged and in the same order, with no null checks of its
     * own.
     */
    public static GuideKitRepository newInstance(HostInfoKey hostInfoKey,
                                                 NetworkSessionFactory networkSessionFacory,
                                                 ArticleCache articleCache,
                                                 BrandCache randomPool,
                                                 WarrantyFactory warrantyFactory,
                                                 CoroutineScope coroutineScope) {
        return new GuideKitRepository(hostInfoKey,
                networkSessionFacory,
                articleCache,
                randomPool,
                warrantyFactory,
                coroutineScope);
    }

    @Override
    public GuideKitRepository get() {
        // Every call constructs a new repository; the order of the provider calls here must match
        // the newInstance parameters.
        return newInstance(
                this.hostInfo.get(),
                this.counters.get(),
                this.stats.get(),
                this.random.get(),
                this.factory.get(),
                this.option.get());
    }
}
