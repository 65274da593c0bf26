package app.providers;

import app.init.AppInitializer;
import java.util.Set;
import license.BaseLicenseManager;

public final class ModelSetFactory implements Providers.Factory2<AppInitializer> {

    /**
     * Takes already resolved values, so there are no providers to hold or resolve.
     */
    public static AppInitializer create(app.providers.RemoteConfigLoader remoteConfigLoader, Set<BaseLicenseManager> set) {
        return Providers.Wrappers.of(AppModule.Companion.createAppInitializer(remoteConfigLoader, set));
    }
}
