package app.providers;

import app.assets.header.AssetHeaderMapper;
import app.assets.AssetItemMapper;
import assetselection.AssetSelector;

public final class ServiceFactory12 implements dO3sh1eCQPa.z9Dv4niie8ki<AssetHeaderMapper> {
    /**
     * Static, with no factory state. Callers pass both mappers' dependencies already built.
     */
    public static AssetHeaderMapper provideInstance(AssetItemMapper mapperProvider, AssetSelector selectorProvider) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(
                AssetHeaderModule.INSTANCE.provideAssetHeaderPresenter(mapperProvider, selectorProvider));
    }
}
