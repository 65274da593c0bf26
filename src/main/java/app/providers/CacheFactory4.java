package app.providers;

import app.network.api.CacheClearer;
import okhttp3.Cache;

/**
 * Turns the okhttp Cache into a CacheClearer through NetworkModule.
 */
public final class CacheFactory4 implements Providers.Factory2<CacheClearer> {
    private final Providers.Provider<Cache> cacheProvider;

    private CacheFactory4(Providers.Provider<Cache> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static CacheFactory4 create(Providers.Provider<Cache> cacheProvider) {
        return new CacheFactory4(cacheProvider);
    }

    public static CacheClearer wrapValue(Cache cache) {
        return Providers.Wrappers.checkNotNull(
                NetworkModule.INSTANCE.provideCacheStorage(cache)
        );
    }

    @Override
    public CacheClearer get() {
        // The Cache provider is resolved on every get(). Nothing is stored in this factory.
        return wrapValue(this.cacheProvider.get());
    }
}
