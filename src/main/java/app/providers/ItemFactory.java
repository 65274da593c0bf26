/*
 * Supplies a TradingToolsManager for dependency injection. get() pulls a MisaRexAvailability, a
 * BlitzAvailabilityUseCase and a MetaGroupPreferences from its providers. It passes them to
 * AssetsFactory.INSTANCE.createAssetsMetaGroupRepository and refuses a null result. Factories come
 * only from create because the constructor is private.
 */
package app.providers;

import blitz.BlitzAvailabilityUseCase;
import app.misarex.restriction.MisaRexAvailability;
import assets.tabs.MetaGroupPreferences;
import assets.tabs.TradingToolsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * nameSource supplies MisaRexAvailability, typeSource BlitzAvailabilityUseCase and itemSource
 * MetaGroupPreferences. The names do not reflect the types.
 */
public final class ItemFactory implements Factory<TradingToolsManager> {
    private final Provider<MisaRexAvailability> nameSource;
    private final Provider<BlitzAvailabilityUseCase> typeSource;
    private final Provider<MetaGroupPreferences> itemSource;

    private ItemFactory(Provider<MisaRexAvailability> nameSource, Provider<BlitzAvailabilityUseCase> typeSource, Provider<MetaGroupPreferences> itemSource) {
        this.nameSource = nameSource;
        this.typeSource = typeSource;
        this.itemSource = itemSource;
    }

    @Override
    public TradingToolsManager get() {
        // The providers are read in the same order as provideItem's parameters. A fresh lookup is
        // made on every call, with no caching in this class.
        return provideItem(nameSource.get(), typeSource.get(), itemSource.get());
    }

    public static ItemFactory create(Provider<MisaRexAvailability> nameSource, Provider<BlitzAvailabilityUseCase> typeSource, Provider<MetaGroupPreferences> itemSource) {
        return new ItemFactory(nameSource, typeSource, itemSource);
    }

    /**
     * Static entry point for callers that already hold resolved dependencies.
     */
    public static TradingToolsManager provideItem(MisaRexAvailability misaRexAvailability, BlitzAvailabilityUseCase blitzAvailabilityUseCase, MetaGroupPreferences metaGroupPreferences) {
        // A null from the creation method raises a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(AssetsFactory.INSTANCE.createAssetsMetaGroupRepository(misaRexAvailability, blitzAvailabilityUseCase, metaGroupPreferences));
    }
}
