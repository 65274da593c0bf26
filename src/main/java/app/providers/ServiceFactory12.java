package app.providers;

import app.assets.header.AssetHeaderMapper;
import app.assets.AssetItemMapper;
import assetselection.AssetSelector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory12 implements Factory<AssetHeaderMapper> {
    /**
     * Static, with no factory state. Callers pass both mappers' dependencies already built.
     */
    public static AssetHeaderMapper provideInstance(AssetItemMapper mapperProvider, AssetSelector selectorProvider) {
        return Preconditions.checkNotNullFromProvides(
                AssetHeaderModule.INSTANCE.provideAssetHeaderPresenter(mapperProvider, selectorProvider));
    }
}
