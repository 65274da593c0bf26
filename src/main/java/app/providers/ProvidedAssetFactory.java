/*
 * Dagger factory for WebResourceUrls that combines an AppProviders instance fixed at create() with
 * a RemoteConfigReader fetched per call. provide() calls createWebHostRepository on that instance
 * and null-checks the result.
 */
package app.providers;

import WellaRo.RemoteConfigReader;
import app.core2.WebResourceUrls;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidedAssetFactory implements Factory<WebResourceUrls> {
    /**
     * Held directly rather than through a Provider, so the same AppProviders instance serves every
     * get().
     */
    private final AppProviders builder;
    private final Provider<RemoteConfigReader> valueProvider;

    private ProvidedAssetFactory(AppProviders builder, Provider<RemoteConfigReader> valueProvider) {
        this.builder = builder;
        this.valueProvider = valueProvider;
    }

    public static ProvidedAssetFactory create(AppProviders builder, Provider<RemoteConfigReader> valueProvider) {
        return new ProvidedAssetFactory(builder, valueProvider);
    }

    public static WebResourceUrls provide(AppProviders builder, RemoteConfigReader value) {
        return Preconditions.checkNotNullFromProvides(builder.createWebHostRepository(value));
    }

    @Override
    public WebResourceUrls get() {
        // Only the config reader is resolved here; the builder field is passed as is.
        return provide(builder, valueProvider.get());
    }
}
