/*
 * Dagger factory that obtains AvailableAssets from an instance method on the ProvidersModule
 * stored by create(); get() just forwards that module to the static provide().
 */
package app.providers;

import com.mimenex.trading.models.assets.hardcoded.AvailableAssets;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailableAssetsFactory implements Factory<AvailableAssets> {
    private final ProvidersModule module;

    private AvailableAssetsFactory(ProvidersModule module) {
        this.module = module;
    }

    public static AvailableAssetsFactory create(ProvidersModule module) {
        return new AvailableAssetsFactory(module);
    }

    public static AvailableAssets provide(ProvidersModule module) {
        // A null return from provideAvailableAssets becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideAvailableAssets());
    }

    @Override
    public AvailableAssets get() {
        // The module is asked again on each get(); no value is kept here.
        return provide(this.module);
    }
}
