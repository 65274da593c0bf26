package app.providers;

import app.browser.tabs.DataConversionErrors.MigrationPreferences;
import app.flow.mapping.MigrationRunner;
import app.flow.mapping.MigrationRunner2;

/**
 * Builds a MigrationRunner2 from a runner and migration preferences. Nothing is cached, so every
 * get() resolves both providers again.
 */
public final class ComposedValueFactory implements Providers.Factory2<MigrationRunner2> {
    private final Providers.Provider<MigrationRunner> firstProvider;
    private final Providers.Provider<MigrationPreferences> secondProvider;

    private ComposedValueFactory(Providers.Provider<MigrationRunner> firstProvider, Providers.Provider<MigrationPreferences> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ComposedValueFactory create(Providers.Provider<MigrationRunner> firstProvider, Providers.Provider<MigrationPreferences> secondProvider) {
        return new ComposedValueFactory(firstProvider, secondProvider);
    }

    /**
     * Static, so callers that already hold resolved dependencies can build the value without
     * providers.
     */
    public static MigrationRunner2 provide(MigrationRunner firstProvider, MigrationPreferences secondProvider) {
        return Providers.Wrappers.wrap(ProviderFactories.INSTANCE.createMigrationRunner2(firstProvider, secondProvider));
    }

    @Override
    public MigrationRunner2 get() {
        // Java evaluates arguments left to right, so the runner is resolved before the
        // preferences.
        return provide(firstProvider.get(), secondProvider.get());
    }
}
