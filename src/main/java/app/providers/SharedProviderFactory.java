package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedProviderFactory implements Factory<AssetsMetaGroups.AssetsMetaGroupsPrefs> {
    public static SharedProviderFactory create() {
        return InstanceHolder.instance;
    }

    /**
     * Takes no dependencies, so the single holder instance serves all callers.
     */
    public static AssetsMetaGroups.AssetsMetaGroupsPrefs provide() {
        return Preconditions.checkNotNull(AssetsModule.INSTANCE.provideAssetsFilter());
    }

    @Override
    public AssetsMetaGroups.AssetsMetaGroupsPrefs get() {
        return provide();
    }

    /**
     * Initialized once, on the first create() call.
     */
    private static final class InstanceHolder {
        static final SharedProviderFactory instance = new SharedProviderFactory();
    }
}
