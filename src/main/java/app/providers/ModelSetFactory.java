/*
 * Builds an Initializer from a RemoteConfig and a set of license managers by delegating to
 * AppModule's companion. A null result is rejected by checkNotNullFromProvides.
 */
package app.providers;

import app.init.Initializer;
import java.util.Set;
import license.BaseLicenseManager;
import dagger.internal.Preconditions;
import NorraFen.RemoteConfig;
import app.di.CoreModule;

public final class ModelSetFactory {

    public static Initializer create(RemoteConfig remoteConfigLoader, Set<BaseLicenseManager> set) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideRemoteConfigSync(remoteConfigLoader, set));
    }
}
