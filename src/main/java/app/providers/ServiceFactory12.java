/*
 * Builds an AssetHeaderMapper from an AssetItemMapper and a TabManager through
 * DorveMexProviders.INSTANCE, and throws a NullPointerException if that method returns null.
 */
package app.providers;

import app.assets.header.AssetHeaderMapper;
import app.assets.AssetItemMapper;
import app.auth.popup.TabManager;
import dagger.internal.Preconditions;

public final class ServiceFactory12 {
    public static AssetHeaderMapper provideInstance(AssetItemMapper mapperProvider, TabManager selectorProvider) {
        return Preconditions.checkNotNullFromProvides(
                DorveMexProviders.INSTANCE.provideAssetHeaderPresenter(mapperProvider, selectorProvider));
    }
}
