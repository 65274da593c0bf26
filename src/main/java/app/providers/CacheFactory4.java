/*
 * Supplies a CacheClearer to Dagger by taking the okhttp Cache from its provider and passing it to
 * NetworkModule.provideCacheStorage. The static wrapValue holds that call, so code that already
 * has a Cache can use it without the provider.
 */
package app.providers;

import app.network.api.CacheClearer;
import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheFactory4 implements Factory<CacheClearer> {
    private final Provider<Cache> cacheProvider;

    private CacheFactory4(Provider<Cache> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static CacheFactory4 create(Provider<Cache> cacheProvider) {
        return new CacheFactory4(cacheProvider);
    }

    public static CacheClearer wrapValue(Cache cache) {
        return Preconditions.checkNotNull(
                NetworkModule.INSTANCE.provideCacheStorage(cache)
        );
    }

    @Override
    public CacheClearer get() {
        return wrapValue(this.cacheProvider.get());
    }
}
