/*
 * Builds an AdvertisingIdLoader straight from its constructor, passing an Android Context and a
 * RequestLogStore. get resolves both providers on each call, so every get returns a newly
 * constructed loader rather than a shared one.
 */
package app.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.startup.RequestLogStore;
import app.identity.AdvertisingIdLoader;

public final class ContextBoundFactory implements Factory<AdvertisingIdLoader> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the RequestLogStore, the loader's second constructor argument; create's parameter
     * calls it loggerProvider.
     */
    private final Provider<RequestLogStore> itemProvider;

    private ContextBoundFactory(Provider<Context> key, Provider<RequestLogStore> value) {
        this.contextProvider = key;
        this.itemProvider = value;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider, Provider<RequestLogStore> loggerProvider) {
        return new ContextBoundFactory(contextProvider, loggerProvider);
    }

    public static AdvertisingIdLoader provideContextBound(Context key, RequestLogStore value) {
        return Preconditions.checkNotNull(new AdvertisingIdLoader(key, value));
    }

    @Override
    public AdvertisingIdLoader get() {
        return provideContextBound(this.contextProvider.get(), this.itemProvider.get());
    }
}
