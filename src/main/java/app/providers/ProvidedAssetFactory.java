package app.providers;

import app.core2.WebResourceUrls;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidedAssetFactory implements Factory<WebResourceUrls> {
    /**
     * Held as an instance rather than a provider, so the same AppProviders serves every get().
     */
    private final AppProviders builder;
    private final Provider<WebHostProvider> valueProvider;

    private ProvidedAssetFactory(AppProviders builder, Provider<WebHostProvider> valueProvider) {
        this.builder = builder;
        this.valueProvider = valueProvider;
    }

    public static ProvidedAssetFactory create(AppProviders builder, Provider<WebHostProvider> valueProvider) {
        return new ProvidedAssetFactory(builder, valueProvider);
    }

    public static WebResourceUrls provide(AppProviders builder, WebHostProvider value) {
        return Preconditions.checkNotNullFromProvides(builder.createWebHostRepository(value));
    }

    @Override
    public WebResourceUrls get() {
        // Only the WebHostProvider is resolved on each call; the builder is reused.
        return provide(builder, valueProvider.get());
    }
}
