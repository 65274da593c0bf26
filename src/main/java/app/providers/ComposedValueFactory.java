/*
 * Dagger factory producing a MigrationRunner2 from a MigrationRunner and MigrationPreferences,
 * both fetched lazily from providers. create() stores the two providers. get() resolves them in
 * order and hands them to the companion method provideStoragesController, whose result provide()
 * null-checks.
 */
package app.providers;

import app.browser.tabs.MigrationPreferences;
import app.flow.mapping.MigrationRunner;
import app.flow.mapping.MigrationRunner2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComposedValueFactory implements Factory<MigrationRunner2> {
    private final Provider<MigrationRunner> firstProvider;
    private final Provider<MigrationPreferences> secondProvider;

    private ComposedValueFactory(Provider<MigrationRunner> firstProvider, Provider<MigrationPreferences> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ComposedValueFactory create(Provider<MigrationRunner> firstProvider, Provider<MigrationPreferences> secondProvider) {
        return new ComposedValueFactory(firstProvider, secondProvider);
    }

    /**
     * The parameters keep the names firstProvider and secondProvider but receive resolved
     * instances, not providers.
     */
    public static MigrationRunner2 provide(MigrationRunner firstProvider, MigrationPreferences secondProvider) {
        return Preconditions.checkNotNullFromProvides(ProviderFactories.Companion.provideStoragesController(firstProvider, secondProvider));
    }

    @Override
    public MigrationRunner2 get() {
        // Both providers are resolved on each call, so nothing is built until get() is invoked.
        return provide(firstProvider.get(), secondProvider.get());
    }
}
