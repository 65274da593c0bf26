/*
 * Builds an AuthConfigCache from a Context and a Gson by delegating to
 * ProviderFactories.Companion.provideCuspoRepository. get() reads both providers on every call and
 * passes them to the static provideCache, so this class caches nothing.
 */
package app.providers;

import android.content.Context;

import app.auth.ConfigRepositories;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.AuthConfigCache;

public final class CacheProviderFactory implements Factory<AuthConfigCache> {
    private final Provider<Context> context;

    private final Provider<Gson> gson;

    private CacheProviderFactory(Provider<Context> provider, Provider<Gson> provider2) {
        this.context = provider;
        this.gson = provider2;
    }

    public static CacheProviderFactory create(Provider<Context> provider, Provider<Gson> provider2) {
        return new CacheProviderFactory(provider, provider2);
    }

    public static AuthConfigCache provideCache(Context context, Gson gson) {
        // A null result from the repository call fails fast with a NullPointerException.
        return Preconditions.checkNotNull(ProviderFactories.Companion.provideCuspoRepository(context, gson));
    }

    @Override
    public AuthConfigCache get() {
        return provideCache(this.context.get(), this.gson.get());
    }
}
