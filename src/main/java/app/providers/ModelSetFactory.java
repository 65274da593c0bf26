package app.providers;

import app.init.AppInitializer;
import java.util.Set;
import license.BaseLicenseManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import NorraFen.RemoteConfig;

public final class ModelSetFactory implements Factory<AppInitializer> {

    /**
     * Takes already resolved values, so there are no providers to hold or resolve.
     */
    public static AppInitializer create(RemoteConfig remoteConfigLoader, Set<BaseLicenseManager> set) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.createAppInitializer(remoteConfigLoader, set));
    }
}
