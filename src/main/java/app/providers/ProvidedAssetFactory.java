package app.providers;

import app.core2.TimeModels.WebResourceUrls;

public final class ProvidedAssetFactory implements Providers.Factory2<WebResourceUrls> {
    /**
     * Held as an instance rather than a provider, so the same AppProviders serves every get().
     */
    private final AppProviders builder;
    private final Providers.Provider<WebHostProvider> valueProvider;

    private ProvidedAssetFactory(AppProviders builder, Providers.Provider<WebHostProvider> valueProvider) {
        this.builder = builder;
        this.valueProvider = valueProvider;
    }

    public static ProvidedAssetFactory create(AppProviders builder, Providers.Provider<WebHostProvider> valueProvider) {
        return new ProvidedAssetFactory(builder, valueProvider);
    }

    public static WebResourceUrls provide(AppProviders builder, WebHostProvider value) {
        return Providers.Wrappers.wrap(builder.createWebHostRepository(value));
    }

    @Override
    public WebResourceUrls get() {
        // Only the WebHostProvider is resolved on each call; the builder is reused.
        return provide(builder, valueProvider.get());
    }
}
