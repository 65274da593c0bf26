package app.providers;

import android.content.Context;

import app.auth.ConfigRepositories;
import com.google.gson.Gson;

/**
 * Builds the AuthConfigCache from a Context and a Gson. The constructor is private, so instances
 * come only from create.
 */
public final class CacheProviderFactory implements ProviderUtils.Factory2<ConfigRepositories.AuthConfigCache> {
    private final ProviderUtils.Provider<Context> context;

    private final ProviderUtils.Provider<Gson> gson;

    private CacheProviderFactory(ProviderUtils.Provider<Context> provider, ProviderUtils.Provider<Gson> provider2) {
        this.context = provider;
        this.gson = provider2;
    }

    public static CacheProviderFactory create(ProviderUtils.Provider<Context> provider, ProviderUtils.Provider<Gson> provider2) {
        return new CacheProviderFactory(provider, provider2);
    }

    public static ConfigRepositories.AuthConfigCache provideCache(Context context, Gson gson) {
        return ProviderUtils.Preconditions.checkNotNull(ProviderFactories.INSTANCE.createAuthConfigCache(context, gson));
    }

    @Override
    public ConfigRepositories.AuthConfigCache get() {
        return provideCache(this.context.get(), this.gson.get());
    }
}
