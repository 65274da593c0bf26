/*
 * Dagger factory for the OkHttp Cache: each get() takes a Context from its provider and passes it
 * to a static ProvidersModule method that builds the cache.
 */
package app.providers;

import android.content.Context;

import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheFactory3 implements Factory<Cache> {
    private final Provider<Context> contextProvider;

    private CacheFactory3(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CacheFactory3 create(Provider<Context> contextProvider) {
        return new CacheFactory3(contextProvider);
    }

    public static Cache provide(Context context) {
        // provideHttpCache is static, so unlike AvailableAssetsFactory no module instance is
        // needed.
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideHttpCache(context));
    }

    @Override
    public Cache get() {
        // The Context is fetched and the module method runs on every call.
        return provide(contextProvider.get());
    }
}
