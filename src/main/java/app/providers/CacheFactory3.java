package app.providers;

import android.content.Context;

import okhttp3.Cache;

public final class CacheFactory3 implements Providers.Factory2<Cache> {
    private final Providers.Provider<Context> contextProvider;

    private CacheFactory3(Providers.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CacheFactory3 create(Providers.Provider<Context> contextProvider) {
        return new CacheFactory3(contextProvider);
    }

    /**
     * provideHttpCache is static on ProvidersModule, so no module instance is held. Only the
     * Context is needed, and it is resolved on each get().
     */
    public static Cache provide(Context context) {
        return Providers.Wrappers.wrap(ProvidersModule.provideHttpCache(context));
    }

    @Override
    public Cache get() {
        return provide(contextProvider.get());
    }
}
