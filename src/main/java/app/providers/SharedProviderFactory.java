/*
 * Provides the assets MetaGroupPreferences from AssetsModule.INSTANCE with no dependencies, so
 * create returns a single shared factory instance.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedProviderFactory implements Factory<assets.tabs.MetaGroupPreferences> {
    public static SharedProviderFactory create() {
        return InstanceHolder.instance;
    }

    public static assets.tabs.MetaGroupPreferences provide() {
        // Every call to provide or get asks the module again; checkNotNull throws if the module
        // returns null.
        return Preconditions.checkNotNull(AssetsModule.INSTANCE.provideAssetsFilter());
    }

    @Override
    public assets.tabs.MetaGroupPreferences get() {
        return provide();
    }

    private static final class InstanceHolder {
        static final SharedProviderFactory instance = new SharedProviderFactory();
    }
}
