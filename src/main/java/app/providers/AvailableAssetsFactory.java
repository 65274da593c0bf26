package app.providers;

import com.mimenex.trading.models.assets.hardcoded.AvailableAssets;

public final class AvailableAssetsFactory implements Providers.Factory2<AvailableAssets> {
    /**
     * Kept directly rather than behind a provider. Each get() asks this same module for the asset
     * list again.
     */
    private final ProvidersModule module;

    private AvailableAssetsFactory(ProvidersModule module) {
        this.module = module;
    }

    public static AvailableAssetsFactory create(ProvidersModule module) {
        return new AvailableAssetsFactory(module);
    }

    public static AvailableAssets provide(ProvidersModule module) {
        return Providers.Wrappers.wrap(module.provideAssetList());
    }

    @Override
    public AvailableAssets get() {
        return provide(this.module);
    }
}
